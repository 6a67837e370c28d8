/*
 * Starts fragments that no screen of the app opens by hosting each one in FragmentHostActivity,
 * then checks the lists they show and where a tap leads. host puts the fragment's class name in
 * the intent's fragment extra, and each test then follows taps from the host into the next
 * activity.
 */
package com.seltano.jlxr.gov;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.FragmentHostActivity;
import com.seltano.jlxr.activity.OfficialPeopleDetailsActivity;
import com.seltano.jlxr.activity.VillageNewsActivity;
import com.seltano.jlxr.fragment.government.OfficialPeopleFragment;
import com.seltano.jlxr.fragment.township.GovernmentFragment;

import org.junit.Test;

/** E16-E17: fragments no screen opens, started through FragmentHostActivity. */
public class OrphanFragmentsTest extends GovTest {

    /** The fragment's job as the host starts it: FragmentHostActivity with the fragment's class in the intent. */
    private static FragmentHostActivity host(Class<? extends Fragment> fragment) {
        return start(FragmentHostActivity.class, new Intent().putExtra("fragment", fragment.getName()));
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    @Test
    public void leadersListAndAProfileShowsInfoAndNews() throws Exception {
        FragmentHostActivity host = host(OfficialPeopleFragment.class);
        shown(root(host), "分管教育、卫生。");
        tapIn(root(host), "王某某", R.id.ll_people);
        OfficialPeopleDetailsActivity detail = follow(host);
        View page = root(detail);
        shown(page, "县长");
        shown(page, "负责县政府全面工作。");
        shown(page, "历任乡镇党委书记、副县长。");
        // Switching to the news tab hides the info scroll view and shows the person's articles in
        // its place.
        detail.findViewById(R.id.tv_news).performClick();
        assertEquals(View.GONE, detail.findViewById(R.id.sv_info).getVisibility());
        shown(page, "人大代表王某某：为乡村教育发声");
        shown(page, "县长王某某调研乡村振兴工作");
    }

    @Test
    public void townshipGovernmentColumnsOpenTheirNews() throws Exception {
        FragmentHostActivity host = host(GovernmentFragment.class);
        shown(root(host), "政府文件");
        // The first column is chosen at once and its children show on the right.
        shown(root(host), "政策解读");
        shown(root(host), "人事任免");
        // Tapping the column fills rv_country_cun with that column's entries.
        tapIn(root(host), "政府文件", R.id.rl_open);
        View list = host.findViewById(R.id.rv_country_cun);
        shown(list, "县政府文件汇编");
        tapIn(list, "县政府文件汇编", R.id.ll_open);
        // peek leaves the intent queued, so follow below can still open the same screen after its
        // extra has been checked.
        Intent next = shadowOf(host).peekNextStartedActivity();
        assertEquals("56821", next.getStringExtra("infoId"));
        VillageNewsActivity news = follow(host);
        shown(root(news), "县政府常务会议纪要");
        shown(root(news), "县政府工作报告全文");
    }
}
