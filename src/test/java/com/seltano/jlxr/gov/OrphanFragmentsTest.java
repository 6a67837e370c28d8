package com.seltano.jlxr.gov;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.OfficialPeopleDetailsActivity;
import com.seltano.jlxr.activity.VillageNewsActivity;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.fragment.government.OfficialPeopleFragment;
import com.seltano.jlxr.fragment.township.GovernmentFragment;

import org.junit.Test;

/** E16-E17: fragments nothing in the app opens, hosted as MainActivity hosts its tab fragments. */
public class OrphanFragmentsTest extends GovTest {

    /** A plain screen that shows one fragment through BaseActivity.switchFragment, like MainActivity's tabs. */
    public static class Host extends BaseActivity {
        static Fragment next;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            content.setId(R.id.fl_content);
            setContentView(content);
            switchFragment(R.id.fl_content, next);
        }
    }

    private static Host host(Fragment fragment) {
        Host.next = fragment;
        return start(Host.class, new Intent());
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    @Test
    public void leadersListAndAProfileShowsInfoAndNews() throws Exception {
        Host host = host(new OfficialPeopleFragment());
        shown(root(host), "分管教育、卫生。");
        tapIn(root(host), "王某某", R.id.ll_people);
        OfficialPeopleDetailsActivity detail = follow(host);
        View page = root(detail);
        shown(page, "县长");
        shown(page, "负责县政府全面工作。");
        shown(page, "历任乡镇党委书记、副县长。");
        detail.findViewById(R.id.tv_news).performClick();
        assertEquals(View.GONE, detail.findViewById(R.id.sv_info).getVisibility());
        shown(page, "人大代表王某某：为乡村教育发声");
        shown(page, "县长王某某调研乡村振兴工作");
    }

    @Test
    public void townshipGovernmentColumnsOpenTheirNews() throws Exception {
        Host host = host(new GovernmentFragment());
        shown(root(host), "政府文件");
        // The first column is chosen at once and its children show on the right.
        shown(root(host), "政策解读");
        shown(root(host), "人事任免");
        tapIn(root(host), "政府文件", R.id.rl_open);
        View list = host.findViewById(R.id.rv_country_cun);
        shown(list, "县政府文件汇编");
        tapIn(list, "县政府文件汇编", R.id.ll_open);
        Intent next = shadowOf(host).peekNextStartedActivity();
        assertEquals("56821", next.getStringExtra("infoId"));
        VillageNewsActivity news = follow(host);
        shown(root(news), "县政府常务会议纪要");
        shown(root(news), "县政府工作报告全文");
    }
}
