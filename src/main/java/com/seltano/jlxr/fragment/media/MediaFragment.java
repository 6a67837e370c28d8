/*
 * Loads one media-home response over a GET request and shows it as a vertical list of sections,
 * where each row holds its own nested RecyclerView. The nested adapter, layout and click target
 * for a row are chosen by the section's typeId string. onCreateView runs initClick, initAdapter
 * and getData in that order, so the outer adapter exists before the response callback feeds it.
 * Pull-to-refresh calls getData again. A scroll listener on the outer list shows or hides the
 * back-to-top button, and that button scrolls the list back up.
 */
package com.seltano.jlxr.fragment.media;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.ChannelMoreActivity;
import com.seltano.jlxr.activity.Html5Activity;
import com.seltano.jlxr.activity.MoreMediaActivity;
import com.seltano.jlxr.activity.MusicListActivity;
import com.seltano.jlxr.activity.PaperListActivity;
import com.seltano.jlxr.activity.RadioPlayActivity;
import com.seltano.jlxr.activity.SmallVideoActivity;
import com.seltano.jlxr.activity.TimeShiftActivity;
import com.seltano.jlxr.activity.TvPlayActivity;
import com.seltano.jlxr.activity.VillageNewsActivity;
import com.seltano.jlxr.base.BaseFragment;
import com.seltano.jlxr.bean.MediaBean;
import com.seltano.jlxr.bean.NewBean;
import com.seltano.jlxr.databinding.FragmentMediaBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FLog;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.UserUtil;
import com.seltano.jlxr.view.FastScrollLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loading starts in onCreateView, not in the lazyLoadData hook from BaseFragment. All state lives
 * in the binding and the adapter fields below.
 */
public class MediaFragment extends BaseFragment {

    /**
     * Assigned in onCreateView and read by every click, scroll and network callback here. None of
     * those may run before inflation.
     */
    private FragmentMediaBinding binding;
    private int distance;
    /**
     * Outer adapter with one row per section, built over list in initAdapter.
     */
    BaseQuickAdapter<MediaBean.ListBean, BaseViewHolder> adapter;

    /**
     * The empty list the outer adapter starts on. A successful getData replaces this reference
     * with the response list and passes the same list to setNewData.
     */
    List<MediaBean.ListBean> list = new ArrayList<>();
    /**
     * Shared by sections "1" and "2" and reassigned on every bind of such a row. It references
     * only the adapter of the most recently bound row. The vod, paper, news and other fields below
     * follow the same pattern.
     */
    BaseQuickAdapter<MediaBean.ListBean.LiveDataBean, BaseViewHolder> liveAdapter;
    BaseQuickAdapter<MediaBean.ListBean.VodDataBean, BaseViewHolder> vodAdapter;
    BaseQuickAdapter<MediaBean.ListBean.PaperDataBean, BaseViewHolder> paperAdapter;
    BaseQuickAdapter<NewBean, BaseViewHolder> newsAdapter;
    BaseQuickAdapter<MediaBean.ListBean.LiveDataBean, BaseViewHolder> otherAdapter;
    /**
     * Set back to 1 on each pull-to-refresh before getData runs.
     */
    private int pageNoNum = 1;
    private boolean visible = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the root is returned from this method for the framework to
        // attach.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_media, container, false);
        binding.llTitle.tvTitle.setText("媒体");
        binding.llTitle.llBack.setVisibility(View.GONE);
        // initAdapter must run before getData, since the response callback calls
        // adapter.setNewData and would fail on a null adapter.
        initClick();
        initAdapter();
        getData();
        return binding.getRoot();
    }

    private void initClick() {
        binding.ivTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is hidden at once. The scroll listener then sets it again from each
                // scroll event while the smooth scroll runs.
                binding.rvMedia.smoothScrollToPosition(0);
                binding.ivTop.setVisibility(View.GONE);
            }
        });
    }

    private void initAdapter() {
        // Binds one section row: its title, the visibility of the more link, a nested adapter
        // picked by typeId, and the more-link handler.
        adapter = new BaseQuickAdapter<MediaBean.ListBean, BaseViewHolder>(R.layout.item_tv_list, list) {
            @Override
            protected void convert(BaseViewHolder helper, MediaBean.ListBean item) {
                helper.setText(R.id.tv_type, item.getName());
                RecyclerView rv_tv_list = helper.getView(R.id.rv_tv_list);
                // Sections with typeId "8" hide the more link. Every other typeId shows it.
                if ("8".equals(item.getTypeId())) {
                    helper.setVisible(R.id.ll_more, false);
                } else {
                    helper.setVisible(R.id.ll_more, true);
                }
                // typeId must be non-null, because switching on a null String throws
                // NullPointerException. An id matching no case leaves the nested list as it was.
                // Each case builds a new adapter and layout manager on every bind, including when
                // a recycled row is rebound.
                switch (item.getTypeId()) {
                    case "1":
                        // Lists the section's live channels vertically. A tap opens
                        // TimeShiftActivity.
                        liveAdapter = new BaseQuickAdapter<MediaBean.ListBean.LiveDataBean, BaseViewHolder>(R.layout.item_tv, item.getLiveData()) {
                            @Override
                            protected void convert(BaseViewHolder helper, MediaBean.ListBean.LiveDataBean item1) {
                                helper.setText(R.id.tv_title, item1.getChannelName());
                                ImageView iv_media = helper.getView(R.id.iv_media);
                                if (!TextUtils.isEmpty(item1.getChannelIcon())) {
                                    GlideUtil.intoDefault(mContext, item1.getChannelIcon(), iv_media);
                                }
                                helper.setOnClickListener(R.id.ll_tv_live, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A channel with an empty live URL only shows a toast and
                                        // opens nothing.
                                        if (TextUtils.isEmpty(item1.getChannelLiveUrl())) {
                                            FToast.show(mContext, "该频道暂时无法播放");
                                            return;
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", item1.getChannelLiveUrl());
                                        bundle.putString("title", item1.getChannelName());
                                        bundle.putString("imgUrl", item1.getChannelIcon());
                                        // id is stored as an int here but as a String in section
                                        // "6". A receiver must read the type that matches its
                                        // sender.
                                        bundle.putInt("id", item1.getChannelId());
                                        // item is the outer section captured from the enclosing
                                        // convert. The inner parameter is named item1, so the two
                                        // do not clash.
                                        bundle.putString("type", item.getTypeId());
                                        startActivitys(mContext, TimeShiftActivity.class, bundle);
                                    }
                                });
                            }
                        };
                        rv_tv_list.setLayoutManager(new LinearLayoutManager(mContext));
                        rv_tv_list.setAdapter(liveAdapter);
                        break;
                    case "2":
                        // Same binding as section "1", but a tap opens RadioPlayActivity.
                        liveAdapter = new BaseQuickAdapter<MediaBean.ListBean.LiveDataBean, BaseViewHolder>(R.layout.item_tv, item.getLiveData()) {
                            @Override
                            protected void convert(BaseViewHolder helper, MediaBean.ListBean.LiveDataBean item1) {
                                helper.setText(R.id.tv_title, item1.getChannelName());
                                ImageView iv_media = helper.getView(R.id.iv_media);
                                if (!TextUtils.isEmpty(item1.getChannelIcon())) {
                                    GlideUtil.intoDefault(mContext, item1.getChannelIcon(), iv_media);
                                }
                                helper.setOnClickListener(R.id.ll_tv_live, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (TextUtils.isEmpty(item1.getChannelLiveUrl())) {
                                            FToast.show(mContext, "该频道暂时无法播放");
                                            return;
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", item1.getChannelLiveUrl());
                                        bundle.putString("title", item1.getChannelName());
                                        bundle.putString("imgUrl", item1.getChannelIcon());
                                        bundle.putString("type", item.getTypeId());
                                        bundle.putInt("id", item1.getChannelId());
                                        startActivitys(mContext, RadioPlayActivity.class, bundle);
                                    }
                                });
                            }
                        };
                        rv_tv_list.setLayoutManager(new LinearLayoutManager(mContext));
                        rv_tv_list.setAdapter(liveAdapter);
                        break;
                    case "3":
                        // Vertical list of vod entries. A tap opens TvPlayActivity only when the
                        // entry's case-info list is non-null and non-empty. Otherwise it shows a
                        // toast.
                        vodAdapter = new BaseQuickAdapter<MediaBean.ListBean.VodDataBean, BaseViewHolder>(R.layout.item_tv_play, item.getVodData()) {
                            @Override
                            protected void convert(BaseViewHolder helper, MediaBean.ListBean.VodDataBean item1) {
                                helper.setText(R.id.tv_title, item1.getVodTitle());
                                ImageView iv_media = helper.getView(R.id.iv_play);
                                if (!TextUtils.isEmpty(item1.getVodPic())) {
                                    GlideUtil.intoDefault(mContext, item1.getVodPic(), iv_media);
                                }
                                helper.setOnClickListener(R.id.ll_tv_paly, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (item1.getCaseInfoList() != null && item1.getCaseInfoList().size() > 0) {
                                            Bundle bundle = new Bundle();
                                            // Concatenating with the empty string turns the
                                            // numeric subject id into text, for example 42 becomes
                                            // "42".
                                            bundle.putString("SubjectId", item1.getSubjectId() + "");
                                            bundle.putString("title", item1.getVodTitle());
                                            bundle.putString("type", item.getTypeId());
                                            startActivitys(mContext, TvPlayActivity.class, bundle);
                                        } else {
                                            FToast.show(mContext, "暂无视频");
                                        }
                                    }
                                });
                            }
                        };
                        rv_tv_list.setLayoutManager(new LinearLayoutManager(mContext));
                        rv_tv_list.setAdapter(vodAdapter);
                        break;
                    case "4":
                        // Same tap rule as section "3", but with the movie layout, which also
                        // shows the vod source under the title.
                        vodAdapter = new BaseQuickAdapter<MediaBean.ListBean.VodDataBean, BaseViewHolder>(R.layout.item_movie, item.getVodData()) {
                            @Override
                            protected void convert(BaseViewHolder helper, MediaBean.ListBean.VodDataBean item1) {
                                helper.setText(R.id.tv_title, item1.getVodTitle());
                                helper.setText(R.id.tv_msg, item1.getVodSource());
                                ImageView iv_media = helper.getView(R.id.iv_movie);
                                if (!TextUtils.isEmpty(item1.getVodPic())) {
                                    GlideUtil.intoDefault(mContext, item1.getVodPic(), iv_media);
                                }
                                helper.setOnClickListener(R.id.ll_movie, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (item1.getCaseInfoList() != null && item1.getCaseInfoList().size() > 0) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("SubjectId", item1.getSubjectId() + "");
                                            bundle.putString("title", item1.getVodTitle());
                                            bundle.putString("type", item.getTypeId());
                                            startActivitys(mContext, TvPlayActivity.class, bundle);
                                        } else {
                                            FToast.show(mContext, "暂无视频");
                                        }
                                    }
                                });
                            }
                        };
                        // Two columns, so five entries fill three rows with the last row half
                        // full.
                        rv_tv_list.setLayoutManager(new GridLayoutManager(mContext,2));
                        rv_tv_list.setAdapter(vodAdapter);
                        break;
                    case "5":
                        // Music grid. The tap uses the same non-empty case-info check, but the
                        // bundle carries only SubjectId for MusicListActivity.
                        vodAdapter = new BaseQuickAdapter<MediaBean.ListBean.VodDataBean, BaseViewHolder>(R.layout.item_music, item.getVodData()) {
                            @Override
                            protected void convert(BaseViewHolder helper, MediaBean.ListBean.VodDataBean item1) {
                                helper.setText(R.id.tv_title, item1.getVodTitle());
                                ImageView iv_media = helper.getView(R.id.iv_music);
                                if (!TextUtils.isEmpty(item1.getVodPic())) {
                                    GlideUtil.intoDefault(mContext, item1.getVodPic(), iv_media);
                                }
                                helper.setOnClickListener(R.id.ll_music, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (item1.getCaseInfoList() != null && item1.getCaseInfoList().size() > 0) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("SubjectId", item1.getSubjectId() + "");
                                            startActivitys(mContext, MusicListActivity.class, bundle);
                                        } else {
                                            FToast.show(mContext, "暂无音乐");
                                        }
                                    }
                                });
                            }
                        };
                        // Three columns, so seven entries take three rows.
                        rv_tv_list.setLayoutManager(new GridLayoutManager(mContext,3));
                        rv_tv_list.setAdapter(vodAdapter);
                        break;
                    case "6":
                        // Paper section. Unlike the live cases there is no empty-URL check, and
                        // every tap opens Html5Activity with the paper's video URL.
                        paperAdapter = new BaseQuickAdapter<MediaBean.ListBean.PaperDataBean, BaseViewHolder>(R.layout.item_tv, item.getPaperData()) {
                            @Override
                            protected void convert(BaseViewHolder helper, MediaBean.ListBean.PaperDataBean item1) {
                                helper.setText(R.id.tv_title, item1.getName());
                                ImageView iv_media = helper.getView(R.id.iv_media);
                                if (!TextUtils.isEmpty(item1.getCover())) {
                                    GlideUtil.intoDefault(mContext, item1.getCover(), iv_media);
                                }
                                helper.setOnClickListener(R.id.ll_tv_live, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Reports the tap through the fragment's finalOkGo client,
                                        // with the paper id as a string, before navigating.
                                        UserUtil.paperNum(finalOkGo, item1.getId() + "");
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", item1.getVideo());
                                        bundle.putString("title", item1.getName());
                                        bundle.putString("imgUrl", item1.getCover());
                                        bundle.putString("id", item1.getId() + "");
                                        bundle.putString("type", item.getTypeId() + "");
                                        startActivitys(mContext, Html5Activity.class, bundle);
                                    }
                                });
                            }
                        };
                        rv_tv_list.setLayoutManager(new LinearLayoutManager(mContext));
                        rv_tv_list.setAdapter(paperAdapter);
                        break;
                    case "7":
                        // The inner convert parameter is named item and shadows the outer section.
                        // Inside this adapter item is the NewBean.
                        newsAdapter = new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_tv_play, item.getNewsData()) {
                            @Override
                            protected void convert(BaseViewHolder helper, NewBean item) {
                                helper.setText(R.id.tv_title, item.getTitle());
                                ImageView iv_play = helper.getView(R.id.iv_play);
                                if (!TextUtils.isEmpty(item.getSmallImage())) {
                                    GlideUtil.intoDefault(mContext, item.getSmallImage(), iv_play);
                                }
                                helper.setOnClickListener(R.id.ll_tv_paly, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Opening a news entry is left entirely to
                                        // UserUtil.startNew.
                                        UserUtil.startNew(mContext, item);
                                    }
                                });
                            }
                        };
                        rv_tv_list.setLayoutManager(new LinearLayoutManager(mContext));
                        rv_tv_list.setAdapter(newsAdapter);
                        break;
                    case "8":
                        // Other-data entries reuse the LiveDataBean type and the item_tv layout of
                        // the live sections.
                        otherAdapter = new BaseQuickAdapter<MediaBean.ListBean.LiveDataBean, BaseViewHolder>(R.layout.item_tv, item.getOtherData()) {
                            @Override
                            protected void convert(BaseViewHolder helper, MediaBean.ListBean.LiveDataBean item1) {
                                helper.setText(R.id.tv_title, item1.getChannelName());
                                ImageView iv_media = helper.getView(R.id.iv_media);
                                if (!TextUtils.isEmpty(item1.getChannelIcon())) {
                                    GlideUtil.intoDefault(mContext, item1.getChannelIcon(), iv_media);
                                }
                                helper.setOnClickListener(R.id.ll_tv_live, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // An empty live URL shows a toast and stops, so the
                                        // channel name below is read only for entries that have a
                                        // URL.
                                        if (TextUtils.isEmpty(item1.getChannelLiveUrl())) {
                                            FToast.show(mContext, "该频道暂未开放");
                                            return;
                                        }
                                        // The channel name must be non-null here, since contains
                                        // is called on it. A name holding either fixed substring
                                        // opens SmallVideoActivity tagged "moreService". Any other
                                        // name opens VillageNewsActivity.
                                        if (item1.getChannelName().contains("快手") || item1.getChannelName().contains("抖音")) {
                                            Bundle mBundle = new Bundle();
                                            mBundle.putString("name", item1.getChannelName());
                                            // The live URL field is passed on under the key
                                            // infoId, not url.
                                            mBundle.putString("infoId", item1.getChannelLiveUrl());
                                            mBundle.putString("type", "moreService");
                                            startActivitys(mContext, SmallVideoActivity.class, mBundle);
                                        } else {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("name", item1.getChannelName());
                                            bundle.putString("infoId", item1.getChannelLiveUrl());
                                            startActivitys(mContext, VillageNewsActivity.class, bundle);
                                        }

                                    }
                                });
                            }
                        };
                        rv_tv_list.setLayoutManager(new LinearLayoutManager(mContext));
                        rv_tv_list.setAdapter(otherAdapter);
                        break;
                }
                // Registered on every bind, after the switch. The handler reads the section
                // captured for this bind.
                helper.setOnClickListener(R.id.tv_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", item.getName());
                        bundle.putString("typeId",item.getTypeId());
                        // typeIds "1", "2" and "8" open the channel list, "3" to "5" open the
                        // media list and "6" opens the paper list. Each gets the section name and
                        // typeId.
                        switch (item.getTypeId()) {
                            case "1":
                            case "2":
                            case "8":
                                startActivitys(mContext, ChannelMoreActivity.class, bundle);
                                break;
                            case "3":
                            case "4":
                            case "5":
                                startActivitys(mContext, MoreMediaActivity.class, bundle);
                                break;
                            case "6":
                                startActivitys(mContext, PaperListActivity.class, bundle);
                                break;
                            case "7":
                                // Section "7" has no list screen of its own. It uses the first
                                // news item's nodeId as infoId. With no news items the tap does
                                // nothing.
                                if(item.getNewsData()!=null&&item.getNewsData().size()>0) {
                                    bundle.putString("infoId", item.getNewsData().get(0).getNodeId() + "");
                                    bundle.putString("name", item.getName());
                                    bundle.putString("type","business");
                                    startActivitys(mContext, VillageNewsActivity.class, bundle);
                                }
                                break;
                        }
                    }
                });
            }
        };
        // The scroll listener below reads visible positions from this manager, so both must refer
        // to the same instance.
        FastScrollLayoutManager linearLayoutManager = new FastScrollLayoutManager(mContext, 0.05f);
        binding.rvMedia.setLayoutManager(linearLayoutManager);
        binding.rvMedia.setAdapter(adapter);
        binding.srlMedia.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        // A refresh resets the page counter and repeats the whole home request. The spinner is
        // stopped in the request callbacks.
        binding.srlMedia.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNoNum = 1;
                getData();
            }
        });
        // Attached through the single-listener setter, so it replaces any listener set earlier on
        // this list.
        binding.rvMedia.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // flag approximates the scrolled distance as full rows above multiplied by the
                // first row's height, plus how far that row sits above the top. For example,
                // position 2, height 400 and top -150 give 800 + 150 = 950, so the button shows.
                // At position 0 with top 0 the result is 0 and the button hides.
                super.onScrolled(recyclerView, dx, dy);
                //第一个可见的View的位置
                int position = linearLayoutManager.findFirstVisibleItemPosition();

                //根据position获得对应的View
                View firstVisiableChildView = linearLayoutManager.findViewByPosition(position);
                // No view exists when nothing is laid out, for example on an empty list, where the
                // position is NO_POSITION.
                if (firstVisiableChildView == null) {
                    return;
                }
                //获得每一个Item的高度（每个Item的高度一样）
                int itemHeight = firstVisiableChildView.getHeight();
                //获得当前滑动的距离
                int flag = (position) * itemHeight - firstVisiableChildView.getTop();
                // The button stays hidden only when the list rests exactly at its start. Any
                // offset, however small, shows it.
                if (flag == 0) {
                    binding.ivTop.setVisibility(View.GONE);
                } else {
                    binding.ivTop.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Only logs. The data request is made directly from onCreateView.
     */
    @Override
    protected void lazyLoadData() {
        FLog.d("lazyLoadData===========");
    }

    private void getData() {
        // The home request sends no parameters.
        Map<String, Object> map = new HashMap<>();
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.MEDIA_HOME, map);
        finalOkGo.request(okBase, new Callback<MediaBean>() {
            @Override
            public void onSuccess(MediaBean o) {
                // A code of 1 means success: the response list replaces list and the adapter's
                // data. Any other code shows the server message as a toast and keeps the current
                // rows.
                if (o.getCode() == 1) {
                    list = o.getList();
                    adapter.setNewData(list);
                } else {
                    FToast.show(mContext, o.getMsg());
                }
                // The refresh spinner is stopped on both success paths.
                binding.srlMedia.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // Base failure handling runs first. The spinner is then stopped so a failed
                // refresh does not keep spinning.
                super.onFailed(errorInfo);
                binding.srlMedia.setRefreshing(false);
            }
        }, true);
    }
}
