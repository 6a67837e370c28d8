/*
 * Shows a voting screen with three tabs: the voting page, the rules and the ranking, each a
 * fragment built once in onCreate from the tags of the NewBean passed in the intent. Tab clicks go
 * through onClick to setSelect. setSelect resets all three tab buttons through setBottomBar, then
 * highlights the chosen one and shows its fragment in fl_content via switchFragment. The title
 * bar's back button finishes the activity.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.NewBean;
import com.seltano.jlxr.databinding.ActivityVoteBinding;
import com.seltano.jlxr.fragment.vote.VoteRankingFragment;
import com.seltano.jlxr.fragment.vote.VotingPageFragment;
import com.seltano.jlxr.fragment.vote.VotingRulesFragment;
import com.seltano.jlxr.util.GlideUtil;

public class VoteActivity extends BaseActivity implements View.OnClickListener {

    private ActivityVoteBinding binding;

    private VotingPageFragment votingPageFragment;
    private VotingRulesFragment votingRulesFragment;
    private VoteRankingFragment voteRankingFragment;
    /**
     * Read from the "newBean" extra and used without a null check, so the extra must be present.
     */
    NewBean newBean;
    private final int CONTENT_FRAME_ID = R.id.fl_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vote);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));

        newBean= (NewBean) getIntent().getParcelableExtra("newBean");
        // All three fragments get the same tags and are kept in fields, so setSelect passes the
        // same instances on every switch.
        votingPageFragment = VotingPageFragment.newInstance(newBean.getTags());
        votingRulesFragment = VotingRulesFragment.newInstance(newBean.getTags());
        voteRankingFragment = VoteRankingFragment.newInstance(newBean.getTags());
        initDate();
        initClick();
        // Opens on the voting page tab.
        setSelect(0);
    }


    private void initClick() {
        binding.llTab1.setOnClickListener(this);
        binding.llTab2.setOnClickListener(this);
        binding.llTab3.setOnClickListener(this);
        binding.title.llBack.setOnClickListener(this);
    }


    /**
     * Sets the fixed title, hides the title bar's more button and loads the top image from
     * smallImage.
     */
    private void initDate() {
        binding.title.tvTitle.setText("节目投票");
        binding.title.llMore.setVisibility(View.GONE);
        GlideUtil.intoDefault(mContext, newBean.getSmallImage(), binding.ivTopImg);
    }

    @Override
    public void onClick(View v) {
        // Maps each tab container to its index in setSelect; the back button shares this listener.
        switch (v.getId()) {
            case R.id.ll_tab_1:
                setSelect(0);
                break;
            case R.id.ll_tab_2:
                setSelect(1);
                break;
            case R.id.ll_tab_3:
                setSelect(2);
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * 重置底部控件状态
     */
    private void setBottomBar() {
        binding.ivTab1.setImageResource(R.mipmap.bottom_tab_home_un);
        binding.ivTab2.setImageResource(R.mipmap.bottom_bab_rules_un);
        binding.ivTab3.setImageResource(R.mipmap.bottom_bab_rank_un);
        binding.tv1.setTextColor(getResources().getColor(R.color.white));
        binding.tv2.setTextColor(getResources().getColor(R.color.white));
        binding.tv3.setTextColor(getResources().getColor(R.color.white));
        binding.llTab1.setBackgroundColor(getResources().getColor(R.color.button_bg));
        binding.llTab2.setBackgroundColor(getResources().getColor(R.color.button_bg));
        binding.llTab3.setBackgroundColor(getResources().getColor(R.color.button_bg));
    }

    private void setSelect(int i) {
        // Resetting every tab first means only the chosen one needs styling; without it, the tab
        // selected before would stay highlighted.
        setBottomBar();
        // An index other than 0, 1 or 2 leaves all tabs reset and the content unchanged.
        switch (i) {
            case 0:
                binding.llTab1.setBackgroundColor(getResources().getColor(R.color.button_bg_yellow));
                binding.ivTab1.setImageResource(R.mipmap.bottom_tab_home);
                switchFragment(R.id.fl_content, votingPageFragment);
                binding.tv1.setTextColor(getResources().getColor(R.color.theme_color));
                break;
            case 1:
                binding.llTab2.setBackgroundColor(getResources().getColor(R.color.button_bg_yellow));
                binding.ivTab2.setImageResource(R.mipmap.bottom_bab_rules);
                switchFragment(R.id.fl_content, votingRulesFragment);
                binding.tv2.setTextColor(getResources().getColor(R.color.theme_color));
                break;
            case 2:
                binding.llTab3.setBackgroundColor(getResources().getColor(R.color.button_bg_yellow));
                binding.ivTab3.setImageResource(R.mipmap.bottom_bab_rank);
                switchFragment(R.id.fl_content, voteRankingFragment);
                binding.tv3.setTextColor(getResources().getColor(R.color.theme_color));
                break;
        }
    }
}
