/*
 * Lists a media section's channels page by page and sends a tapped channel to the right player or
 * page. onCreate reads typeId and the title from the intent. It wires pull-to-refresh to reload
 * page 1 and the adapter's load-more to fetch the next page, then loads page 1. getData, the
 * refresh and the load-more handler share pageNoNum and list, while open decides from typeId where
 * a tapped channel goes.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.bean.MediaBean;
import com.seltano.jlxr.databinding.ActivityChannelMoreBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*更多频道
 * All channels of a media section (typeId 1 TV, 2 radio, 8 other platforms), paged. A channel opens
 * as it does in the section itself on MediaFragment.
 * */
public class ChannelMoreActivity extends BaseActivity {
    ActivityChannelMoreBinding binding;
    private BaseQuickAdapter<MediaBean.ListBean.LiveDataBean, BaseViewHolder> adapter;
    private List<MediaBean.ListBean.LiveDataBean> list = new ArrayList<>();
    /**
     * The page last asked for, starting at 1; load-more raises it before the request, and a failed
     * request lowers it back.
     */
    private int pageNoNum = 1;
    /**
     * Compared as a string: "8" and "2" change what open does, and the value is also passed on to
     * the players as "type".
     */
    private String typeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_channel_more);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        typeId = getIntent().getStringExtra("typeId");
        binding.llTitle.tvTitle.setText(getIntent().getStringExtra("name"));
        binding.llTitle.llBack.setOnClickListener(v -> finish());
        adapter = new BaseQuickAdapter<MediaBean.ListBean.LiveDataBean, BaseViewHolder>(R.layout.item_tv, list) {
            @Override
            protected void convert(BaseViewHolder helper, MediaBean.ListBean.LiveDataBean item) {
                helper.setText(R.id.tv_title, item.getChannelName());
                if (!TextUtils.isEmpty(item.getChannelIcon())) {
                    GlideUtil.intoDefault(mContext, item.getChannelIcon(), helper.getView(R.id.iv_media));
                }
                helper.setOnClickListener(R.id.ll_tv_live, v -> open(item));
            }
        };
        binding.rvMedia.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvMedia.setAdapter(adapter);
        // Shows the refresh spinner for the first load; getData's callback turns it off whether
        // the request succeeds or fails.
        binding.srlMedia.setRefreshing(true);
        binding.srlMedia.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlMedia.setOnRefreshListener(() -> {
            pageNoNum = 1;
            getData();
        });
        adapter.setOnLoadMoreListener(() -> {
            pageNoNum++;
            getData();
        });
        getData();
    }

    private void open(MediaBean.ListBean.LiveDataBean item) {
        if (TextUtils.isEmpty(item.getChannelLiveUrl())) {
            // A channel without a live URL cannot open, and section 8 shows a different message
            // from the others.
            FToast.show(mContext, "8".equals(typeId) ? "该频道暂未开放" : "该频道暂时无法播放");
            return;
        }
        Bundle bundle = new Bundle();
        // In section 8 the live URL field is passed on as infoId. Channel names containing 快手 or
        // 抖音 open the short-video page, and every other name opens the village news page.
        if ("8".equals(typeId)) {
            bundle.putString("name", item.getChannelName());
            bundle.putString("infoId", item.getChannelLiveUrl());
            if (item.getChannelName().contains("快手") || item.getChannelName().contains("抖音")) {
                bundle.putString("type", "moreService");
                startActivitys(mContext, SmallVideoActivity.class, bundle);
            } else {
                startActivitys(mContext, VillageNewsActivity.class, bundle);
            }
            return;
        }
        bundle.putString("url", item.getChannelLiveUrl());
        bundle.putString("title", item.getChannelName());
        bundle.putString("imgUrl", item.getChannelIcon());
        bundle.putInt("id", item.getChannelId());
        bundle.putString("type", typeId);
        // Other sections pass the stream URL, name, icon and channel id; section 2 opens the radio
        // player and any other typeId opens the time-shift player.
        startActivitys(mContext, "2".equals(typeId) ? RadioPlayActivity.class : TimeShiftActivity.class, bundle);
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("typeId", typeId);
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.channelMore, map);
        finalOkGo.request(okBase, new Callback<ChannelBean>() {
            @Override
            public void onSuccess(ChannelBean o) {
                // A reply to page 1 drops the rows loaded so far, so a refresh replaces the list
                // rather than adding to it.
                if (pageNoNum == 1) {
                    list.clear();
                }
                if (o.getCode() == 1) {
                    list.addAll(o.list);
                    adapter.setNewData(list);
                    // Paging stops when the rows held equal page.total: with 10 per page and a
                    // total of 23, the third page brings the count to 23 and ends loading.
                    if (list.size() == o.page.total) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, o.getMsg());
                }
                binding.srlMedia.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // A failed next page is forgotten, so the following load-more asks for the same
                // page again; a failed page 1 only stops the spinner.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                binding.srlMedia.setRefreshing(false);
            }
        }, false);
    }

    /**
     * Reply of media/channelMore: channels in the shape of media/home's liveData, and page.total.
     */
    static class ChannelBean extends BaseBean {
        List<MediaBean.ListBean.LiveDataBean> list;
        Page page;

        static class Page {
            int total;
        }
    }
}
