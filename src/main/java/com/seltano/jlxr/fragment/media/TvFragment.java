/*
 * Builds a TV and radio screen in which a header with an auto-rolling banner sits above a vertical
 * list of three sections. Each section is drawn as a titled block with its own nested vertical
 * list. Section data is fixed in code as TvBean objects, each holding a label and a list of
 * TvBean.tvData entries, and is built in initAdapter from onCreateView. Row taps open
 * TimeShiftActivity and banner taps open OnDemandActivity, both through the base class's
 * startActivitys.
 */
package com.seltano.jlxr.fragment.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.OnDemandActivity;
import com.seltano.jlxr.activity.TimeShiftActivity;
import com.seltano.jlxr.adapter.HomeTvAdapter;
import com.seltano.jlxr.base.BaseFragment;
import com.seltano.jlxr.bean.TvBean;
import com.seltano.jlxr.databinding.FragmentTvBinding;

import java.util.ArrayList;
import java.util.List;

public class TvFragment extends BaseFragment {
    FragmentTvBinding binding;
    /**
     * Outer data holds one TvBean per section, in display order: live TV, live radio, then
     * on-demand.
     */
    List<TvBean> list = new ArrayList<>();
    BaseQuickAdapter<TvBean, BaseViewHolder> adapter;
    /**
     * Holds the image URLs for the header banner and is cleared and refilled in initAdapter.
     */
    private List<String> listBanner = new ArrayList<>();
    HomeTvAdapter bannerAdapter;
    /**
     * Reassigned each time a section binds, so it refers to the inner adapter of the section bound
     * most recently.
     */
    BaseQuickAdapter<TvBean.tvData, BaseViewHolder> dataAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_tv,container,false);
        initAdapter();
        return binding.getRoot();
    }

    private void initAdapter() {
        // Both lists are fields, so clearing them stops a second onCreateView on the same instance
        // from doubling the sections or the banner pages.
        list.clear();
        listBanner.clear();
        List<TvBean.tvData> liveTv = new ArrayList<>();
        liveTv.add(new TvBean.tvData("", "山西卫视", "10.30-11.30", "黄金剧场", "live"));
        liveTv.add(new TvBean.tvData("", "黄河电视台", "10.30-11.30", "晚间剧场", "live"));
        // The sections hold two live TV entries, two live radio entries and five on-demand
        // entries, nine inner rows in total.
        list.add(new TvBean("","电视直播",liveTv));
        List<TvBean.tvData> liveRadio = new ArrayList<>();
        liveRadio.add(new TvBean.tvData("", "交通广播", "10.30-11.30", "黄金剧场", "live"));
        liveRadio.add(new TvBean.tvData("", "音乐广播", "10.30-11.30", "晚间剧场", "live"));
        list.add(new TvBean("","广播直播",liveRadio));
        List<TvBean.tvData> onDemand = new ArrayList<>();
        onDemand.add(new TvBean.tvData("", "交通广播", "10.30-11.30", "黄金剧场", "play"));
        onDemand.add(new TvBean.tvData("", "山西卫视", "10.30-11.30", "晚间剧场", "play"));
        onDemand.add(new TvBean.tvData("", "山西科教频道", "10.30-11.30", "晚间剧场", "play"));
        onDemand.add(new TvBean.tvData("", "音乐广播", "10.30-11.30", "晚间剧场", "play"));
        onDemand.add(new TvBean.tvData("", "音乐广播", "10.30-11.30", "晚间剧场", "play"));
        list.add(new TvBean("","节目点播",onDemand));
        // The outer adapter binds the section label through getTypename, then builds a new inner
        // adapter over that section's own getList, so no two sections share an item list.
        adapter = new BaseQuickAdapter<TvBean, BaseViewHolder>(R.layout.item_tv_list, list) {
            @Override
            protected void convert(BaseViewHolder helper, TvBean item) {
                helper.setText(R.id.tv_type, item.getTypename());
                RecyclerView rv_tv_list = helper.getView(R.id.rv_tv_list);
                dataAdapter = new BaseQuickAdapter<TvBean.tvData, BaseViewHolder>(R.layout.item_tv, item.getList()) {
                    @Override
                    protected void convert(BaseViewHolder helper, TvBean.tvData item) {
                        // tv_title1 and tv_title2 both receive getTitle, so the two views show the
                        // same text.
                        helper.setText(R.id.tv_title1,item.getTitle());
                        helper.setText(R.id.tv_title2,item.getTitle());
                        helper.setText(R.id.tv_name,item.getTvname());
                        helper.setText(R.id.tv_time,item.getTime());
                        // The listener ignores the entry, so every row opens TimeShiftActivity,
                        // whether its last constructor argument is "live" or "play".
                        helper.setOnClickListener(R.id.ll_tv_live, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivitys(mContext,TimeShiftActivity.class,null);
                            }
                        });

                    }
                };
                // The nested list is vertical inside the vertical outer list and shows every entry
                // of its section, for example five rows for the on-demand section.
                rv_tv_list.setLayoutManager(new LinearLayoutManager(mContext));
                rv_tv_list.setAdapter(dataAdapter);
            }
        };
        // Once attached as a header, this view takes position 0 in BaseQuickAdapter and the three
        // sections follow at positions 1 to 3.
        View layout_head_tv = getLayoutInflater().inflate(R.layout.layout_head_tv, null);
        adapter.addHeaderView(layout_head_tv);
        binding.rvTv.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvTv.setAdapter(adapter);
        //banner
        RollPagerView vp_tv = layout_head_tv.findViewById(R.id.vp_tv);
        // Six banner pages are created, one per URL, in the order they are added.
        listBanner.add("https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1556173712&di=e684347d7b73346126d4f653ebea6d4c&src=http://pic1.win4000.com/wallpaper/0/5601195554177.jpg");
        listBanner.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1556183796940&di=748b02285e47ef0dbc6073623830e758&imgtype=0&src=http%3A%2F%2F00.minipic.eastday.com%2F20170411%2F20170411212923_f3b93bece00e4178f3bc684240278d9a_5.jpeg");
        listBanner.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1556183796939&di=671f6ddcd48fc6f6669c0dc0d936fa25&imgtype=0&src=http%3A%2F%2Fpic1.win4000.com%2Fwallpaper%2F3%2F58243ebe86aa4.jpg");
        listBanner.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1556183941945&di=3c9084bfde3e09737a454e326d2e3e0a&imgtype=0&src=http%3A%2F%2Fimg8.zol.com.cn%2Fbbs%2Fupload%2F19233%2F19232666.JPG");
        listBanner.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1556183965374&di=ae9d8d4d081e9b06d10ba8a449473f2f&imgtype=0&src=http%3A%2F%2Fdimg04.c-ctrip.com%2Fimages%2F300a0d0000006uo3v4D0C.jpg");
        listBanner.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1556183983165&di=f93a3098fd5450e3251dffbc0eef3ccd&imgtype=0&src=http%3A%2F%2Fpic1.win4000.com%2Fwallpaper%2Ff%2F54508f9bacaf1.jpg");
        bannerAdapter = new HomeTvAdapter(vp_tv,mContext,listBanner);
        // The current-page dot uses colorAccent and the others use silver, the same scheme as the
        // movie screen's banner.
        vp_tv.setHintView(new ColorPointHintView(mContext, getResources().getColor(R.color.colorAccent), getResources().getColor(R.color.silver)));
        vp_tv.setAdapter(bannerAdapter);
        // The id passed back is not used, so any banner page opens OnDemandActivity.
        bannerAdapter.setOnItemClickListerner(new HomeTvAdapter.ItemClickListener() {
            @Override
            public void onClick(String id) {
                startActivitys(mContext, OnDemandActivity.class,null);
            }
        });
    }

    /**
     * Nothing is loaded later, because all content comes from initAdapter.
     */
    @Override
    protected void lazyLoadData() {

    }
}
