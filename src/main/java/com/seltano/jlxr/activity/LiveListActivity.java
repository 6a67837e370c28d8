/*
 * Shows a paged list of live broadcasts, fetched ten items at a time from the live-list endpoint,
 * with pull-to-refresh and scroll-to-load-more. onCreate wires the header buttons, builds the
 * adapter and fires the first request. onResume, the refresh listener and the load-more listener
 * all go through getData, which reads the shared pageNoNum counter. Each response either replaces
 * or extends listNews, the list the adapter draws from. Each row sends a tap to the playback
 * screen, a web page, a toast or the login screen, depending on its status and type.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.LiveBean;
import com.seltano.jlxr.bean.LiveDetailBean;
import com.seltano.jlxr.databinding.ActivityLiveListBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveListActivity extends BaseActivity {

    ActivityLiveListBinding binding;

    private BaseQuickAdapter<LiveDetailBean, BaseViewHolder> adapter;
    /**
     * Backing list handed to the adapter at construction; getData clears and refills this same
     * instance and passes it back through setNewData, so adapter and activity always share one
     * list.
     */
    private List<LiveDetailBean> listNews = new ArrayList<>();

    //默认页数
    private int pageNoNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_list);

        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));

        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.tvTitle.setText("直播静乐");

        binding.llRigit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "is_login" flag is read at tap time rather than cached, so a login finished
                // on another screen takes effect without recreating this one.
                if (SpUtil.getBoolean("is_login")) {
                    //我的直播
                    startActivitys(mContext, MyLiveListActivity.class, null);
                } else {
                    startActivitys(mContext, LoginActivity.class, null);
                }

            }
        });

        // initAdapter has to run before getData, because the request callbacks call methods on
        // adapter and binding.srlLive, which it sets up.
        initAdapter();

        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // By the time onResume runs, onCreate has already built the adapter. Every return to the
        // foreground reloads the list from page 1.
        if (adapter != null) {
            pageNoNum = 1;
            getData();
        }
    }

    private void initAdapter() {
        //直播列表adapter
        adapter = new BaseQuickAdapter<LiveDetailBean, BaseViewHolder>(R.layout.item_live, listNews) {

            @Override
            protected void convert(BaseViewHolder helper, LiveDetailBean item) {

                helper.setText(R.id.tv_title, item.getTitle());

                helper.setText(R.id.tv_start_data, item.getStartTime());

                // Appending "" turns the praise value into a String, so the text overload of
                // setText is used; a bare int would go to the overload that takes a string
                // resource id.
                helper.setText(R.id.tv_look_num, item.getPraise() + "");

                // Status codes map to a label, an icon and a background; a value outside "0" to
                // "3" matches no case and leaves all three badge views unchanged.
                switch (item.getStatus()) {
                    case "0":
                        //预告

                        helper.setText(R.id.tv_status, " 预  告 ");

                        GlideUtil.intoDefault(mContext, R.mipmap.icon_live_0, helper.getView(R.id.iv_status));

                        helper.setBackgroundRes(R.id.ll_status, R.drawable.live_round0);

                        break;
                    case "1":
                        //直播中

                        helper.setText(R.id.tv_status, "直播中");

                        GlideUtil.intoDefault(mContext, R.mipmap.icon_live_1, helper.getView(R.id.iv_status));

                        helper.setBackgroundRes(R.id.ll_status, R.drawable.live_round1);

                        break;
                    case "2":
                        //回看

                        helper.setText(R.id.tv_status, " 回  看 ");

                        GlideUtil.intoDefault(mContext, R.mipmap.icon_live_2, helper.getView(R.id.iv_status));

                        helper.setBackgroundRes(R.id.ll_status, R.drawable.live_round2);

                        break;
                    case "3":
                        //结束

                        helper.setText(R.id.tv_status, " 结  束 ");

                        // Ended items reuse the replay icon and background (icon_live_2,
                        // live_round2); only the label tells them apart.
                        GlideUtil.intoDefault(mContext, R.mipmap.icon_live_2, helper.getView(R.id.iv_status));

                        helper.setBackgroundRes(R.id.ll_status, R.drawable.live_round2);

                        break;
                }

                // A blank cover URL skips the load and leaves riv_img as it is.
                if (!TextUtils.isEmpty(item.getCoverUrl())) {
                    GlideUtil.intoDefault(mContext, item.getCoverUrl(), helper.getView(R.id.riv_img));
                }

                // A new listener is set on each bind, so the click handler always captures the
                // item currently bound to this row.
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (SpUtil.getBoolean("is_login")){
                            Bundle bundle = new Bundle();
                            // The whole item goes across as a Serializable under "bean";
                            // LiveLookBackActivity reads it back with the same key.
                            bundle.putSerializable("bean",item);

                            // Preview and live both open LiveLookBackActivity; that screen's
                            // playVideo then picks the pull-stream URL for status "1" and the
                            // look-back address for any other status.
                            switch (item.getStatus()) {
                                case "0":
                                    //预告

                                    //播放直播视频
                                    startActivitys(mContext, LiveLookBackActivity.class, bundle);
                                    break;
                                case "1":
                                    //直播中

                                    //播放直播视频
                                    startActivitys(mContext, LiveLookBackActivity.class, bundle);
                                    break;
                                // For replays, type "1" plays in the in-app player; any other type
                                // opens the look-back address through UserUtil.startWeb, with the
                                // id turned into a String and the literals "2" and "N" passed as
                                // they stand.
                                case "2":
                                    //回看

                                    if ("1".equals(item.getType())) {
                                        //播放直播视频
                                        startActivitys(mContext, LiveLookBackActivity.class, bundle);
                                    } else {
                                        //播放H5直播
                                        UserUtil.startWeb(mContext, finalOkGo, item.getLookBackAddress(), item.getTitle(), item.getCoverUrl(), item.getId() + "", "2", "N");
                                    }
                                    break;
                                case "3":
                                    //结束
                                    FToast.show(mContext, "直播已结束");
                                    break;
                            }
                        }else {
                            startActivitys(mContext, LoginActivity.class, null);
                        }


                    }
                });

            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rvLive.setLayoutManager(layoutManager);
        binding.rvLive.setAdapter(adapter);

        //下拉刷新
        binding.srlLive.setRefreshing(true);
        // The spinner is switched on before the first request; both getData callbacks switch it
        // off, whether the request succeeds or fails.
        binding.srlLive.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlLive.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the next successful response clear listNews before
                // adding, so a refresh replaces the list instead of duplicating it.
                pageNoNum = 1;
                getData();

            }
        });

        //加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; onFailed steps it back, so a retry asks
                // for the same page again.
                pageNoNum++;
                getData();
            }
        });

    }

    private void getData() {
        HashMap<String, Object> map = new HashMap();
        map.put("pageNoNum", pageNoNum);
        // Page size is fixed at 10, so page n is the n-th block of ten items.
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.LIVE_LIST, map);
        finalOkGo.request(okBase, new Callback<LiveBean>() {

            @Override
            public void onSuccess(LiveBean result) {

                // Only code 1 counts as success; any other code shows the server message and
                // leaves the list and the load-more state as they were, while the spinner is still
                // stopped below.
                if (result.getCode() == 1) {
                    // A successful page-1 response replaces the list; later pages append to it.
                    if (pageNoNum == 1) {
                        listNews.clear();

                    }

                    //添加进列表
                    listNews.addAll(result.getList());
                    adapter.setNewData(listNews);

                    // Load-more stops when the local count equals the server total: with a total
                    // of 25, pages 1 to 3 bring the count to 10, 20 and then 25, so the third
                    // response calls loadMoreEnd and no fourth page is requested.
                    if (listNews.size() == result.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }

                } else {
                    FToast.show(mContext, result.getMsg());
                }

                binding.srlLive.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);

                // Only a failed load-more is rolled back: a failing page 3 resets the counter to 2
                // and shows the adapter's retry state. A failed page-1 request leaves the counter
                // at 1 and the list untouched.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }

                binding.srlLive.setRefreshing(false);
            }
        }, false);
    }

}
