/*
 * Drives the community-activity list opened from the life tab's ll_task2 entry, checks how its
 * rows show each state, then follows rows into the detail screen. One test signs up for an open
 * activity, sees the count on the detail rise by one, and sees a second tap refused. The other
 * opens an ended activity and finds its sign button disabled. Both rely on the server returning at
 * least three rows, and on follow() returning the screen that the preceding click started.
 */
package com.seltano.jlxr.life;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.HuoDongActivity;
import com.seltano.jlxr.activity.HuoDongDetailActivity;
import com.seltano.jlxr.activity.MainActivity;

import org.junit.Test;

import java.util.List;

/** D07 community activities: the list, one activity, signing up. */
public class HuoDongTest extends LifeBase {

    /**
     * Reads the tv_num label, which reads "报名人数：N/30" for the open activity; the test compares it
     * as text and also parses it.
     */
    private static String signUpCount(HuoDongDetailActivity detail) {
        return ((TextView) detail.findViewById(R.id.tv_num)).getText().toString();
    }

    @Test
    public void listShowsEachStatusAndAnOpenActivityTakesOneSignUp() throws Exception {
        signIn(false);
        MainActivity main = lifeTab();
        entry(main, R.id.ll_task2).performClick();
        HuoDongActivity list = follow(main);
        RecyclerView rows = list.findViewById(R.id.rv_huodong);
        // The adapter fills asynchronously from the server, and row() only scans items already in
        // the adapter, so waiting for three rows keeps it from returning null.
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() >= 3));
        assertTrue(texts(row(rows, "暑期少儿阅读营")).containsAll(List.of("暂未开始", "地点：县图书馆", "报名人数：0/40")));
        View ended = row(rows, "敬老院送温暖");
        // An ended row shows the iv_state image in place of the tv_type status text.
        assertTrue(ended.findViewById(R.id.iv_state).isShown());
        assertFalse(ended.findViewById(R.id.tv_type).isShown());

        View open = row(rows, "河道清洁志愿行");
        assertTrue(texts(open).contains("正在报名"));
        open.findViewById(R.id.ll_open).performClick();
        HuoDongDetailActivity detail = follow(list);
        View sign = detail.findViewById(R.id.tv_sign);
        assertTrue(waitFor(sign::isEnabled));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("清理南河村河道垃圾，请穿防滑鞋，手套和工具现场发放。"));
        // The capture group keeps only the count, so "报名人数：7/30" gives 7; a total other than 30
        // leaves the text unmatched and parseInt throws.
        int before = Integer.parseInt(signUpCount(detail).replaceAll("报名人数：(\\d+)/30", "$1"));

        assertTrue(tapFor(sign, "报名成功"));
        // The label changes only after the server replies, so it is polled rather than read once.
        assertTrue(waitFor(() -> signUpCount(detail).equals("报名人数：" + (before + 1) + "/30")));
        // The same button tapped again is refused, which shows the sign-up was recorded for this
        // user.
        assertTrue(tapFor(sign, "您已报名该活动"));
    }

    @Test
    public void anEndedActivityCannotBeSignedUpFor() throws Exception {
        signIn(false);
        MainActivity main = lifeTab();
        entry(main, R.id.ll_task2).performClick();
        HuoDongActivity list = follow(main);
        RecyclerView rows = list.findViewById(R.id.rv_huodong);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() >= 3));
        row(rows, "敬老院送温暖").findViewById(R.id.ll_open).performClick();
        HuoDongDetailActivity detail = follow(list);
        TextView sign = detail.findViewById(R.id.tv_sign);
        // The button text is set once the details load, so checking it first keeps the enabled
        // check from reading the state before binding.
        assertTrue(waitFor(() -> sign.getText().toString().equals("已结束")));
        assertFalse(sign.isEnabled());
    }
}
