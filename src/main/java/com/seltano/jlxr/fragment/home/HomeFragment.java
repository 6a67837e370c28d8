/*
 * Builds the home screen as one vertical list of paged news whose header is a separately inflated
 * view. That header holds the image and topic banners, an icon grid, a notice ticker, news, live,
 * showcase and topic sections. onCreateView finds the header's views, builds adapters, wires
 * clicks and banners, then calls getALLData. On success, getALLData fills the header lists and
 * chains getData, which loads the first page of the bottom list. Pull-to-refresh resets pageNoNum
 * to 1, load-more increments it and failed page requests roll it back. isBanner makes the header
 * attach and icon-grid setup run once per created view.
 */
package com.seltano.jlxr.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.jude.rollviewpager.hintview.TextHintView;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.ColumnActivity;
import com.seltano.jlxr.activity.ColumnXDSActivity;
import com.seltano.jlxr.activity.HotPeopleListActivity;
import com.seltano.jlxr.activity.LiveListActivity;
import com.seltano.jlxr.activity.LiveLookBackActivity;
import com.seltano.jlxr.activity.LoginActivity;
import com.seltano.jlxr.activity.MyActivity;
import com.seltano.jlxr.activity.NewsActivity;
import com.seltano.jlxr.activity.NewsColumActivity;
import com.seltano.jlxr.activity.SearchActivity;
import com.seltano.jlxr.activity.ShoppingMallActivity;
import com.seltano.jlxr.activity.SpecialActivity;
import com.seltano.jlxr.activity.VideoListActivity;
import com.seltano.jlxr.activity.VillageNewsActivity;
import com.seltano.jlxr.activity.WonderfulCityActivity;
import com.seltano.jlxr.activity.ZtDetailActivity;
import com.seltano.jlxr.adapter.HomeTopAdapter;
import com.seltano.jlxr.adapter.HomeZTAdapter;
import com.seltano.jlxr.adapter.PagingAdapter;
import com.seltano.jlxr.base.BaseFragment;
import com.seltano.jlxr.bean.ColumnBean;
import com.seltano.jlxr.bean.IndexBean;
import com.seltano.jlxr.bean.LiveDetailBean;
import com.seltano.jlxr.bean.NewBean;
import com.seltano.jlxr.bean.NewData;
import com.seltano.jlxr.bean.SingleColumnBean;
import com.seltano.jlxr.bean.SpecialBean;
import com.seltano.jlxr.databinding.FragmentHomeBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FLog;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.UserUtil;
import com.seltano.jlxr.view.FastScrollLayoutManager;
import com.seltano.jlxr.view.paging.MyPageIndicator;
import com.seltano.jlxr.view.paging.PageGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment{
    /**
     * Root layout binding; it holds the swipe-refresh layout, the paged news list and the
     * back-to-top button, while every other view lives in home_top_incold.
     */
    private FragmentHomeBinding binding;
    private LinearLayout llLeft, llCenter, llRight;
    private LinearLayout llMoreZt;
    private LinearLayout llLive;
    private LinearLayout llHd;
    private LinearLayout ll_status;

    private ImageView ivHd;

    private TextView tvHdTitle,tvHdSoure,tv_hd_date;
    private TextView tvMoreHot,tvMoreHuodong,tvMoreLive,tvMoreTechan;

    private MyPageIndicator pageindicator;
    private PageGridView pagingGridView2;

    private PagingAdapter pagingAdapter;
    private HomeTopAdapter top_adapter;
    private TextBannerView tvBanner;
    private BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder> typeAdapter;
    private RecyclerView rvHomeNews;
    private RecyclerView rvShopping;
    private RecyclerView rvLivePeople;
    private RollPagerView vpHome;
    private RollPagerView vpZt;
    private HomeZTAdapter zt_adapter;
    private RecyclerView rv_zt;

    private BaseQuickAdapter<NewBean, BaseViewHolder> newsAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> liveAdapter;
    private BaseQuickAdapter<NewBean, BaseViewHolder> shopAdapter;
    private BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder> ZTAdapter;
    /**
     * The lists below back the adapters and are cleared by getALLData before each index request;
     * listtype, liveBean and listHD are replaced by the response's own lists rather than refilled.
     */
    private List<NewBean> listtop = new ArrayList<>();
    private List<ColumnBean.ColumnData> listtype = new ArrayList<>();
    private List<NewBean> listNotice = new ArrayList<>();
    private List<NewBean> listnews = new ArrayList<>();
    private List<NewBean> listHD = new ArrayList<>();
    private List<LiveDetailBean> liveBean = new ArrayList<>();
    private TextView tvLiveName;
    private TextView tv_status,tvMoreNew;
    private ImageView ivLive,iv_status;
    private List<NewBean> listshopping= new ArrayList<>();
    private List<SpecialBean.SpecialData> listzt = new ArrayList<>();
    private List<ColumnBean.ColumnData> listztxdd= new ArrayList<>();
    private List<String> listlive = new ArrayList<>();
    private BaseQuickAdapter<NewBean, BaseViewHolder> subscribeAdapter;
    private List<NewBean> subscribeNews = new ArrayList<>();
    /**
     * One-based page number sent to the paged list request; shared by refresh, load-more and the
     * failure rollbacks in getData.
     */
    private int pageNoNum = 1;
    /**
     * Header view inflated on its own and only attached to subscribeAdapter after the first
     * successful index load.
     */
    private View home_top_incold;
    /**
     * Stays true until the header has been attached and the icon grid set up, so later refreshes
     * skip that setup.
     */
    private boolean isBanner=true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToParent false because the fragment framework adds the returned root
        // itself.
        binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_home,container,false);
        isBanner=true;
        // Inflated without a parent, so it gets layout params only when the adapter adds it as a
        // header.
        home_top_incold = LayoutInflater.from(mContext).inflate(R.layout.home_top_incold, null);
        // Order matters: initView finds the header views that initAdapter and initTopBanner bind
        // to, and getALLData runs last because its callback uses the adapters created before it.
        initView();
        initAdapter();
        initClick();
        initTopBanner();
        getALLData();
        return binding.getRoot();
    }

    private void initView() {
        vpHome = home_top_incold.findViewById(R.id.vp_home);
        vpZt = home_top_incold.findViewById(R.id.vp_zt);
        pagingGridView2 = home_top_incold.findViewById(R.id.pagingGridView2);
        pageindicator = home_top_incold.findViewById(R.id.pageindicator);
        rvHomeNews = home_top_incold.findViewById(R.id.rv_home_news);
        rvShopping = home_top_incold.findViewById(R.id.rv_shopping);
        rvLivePeople = home_top_incold.findViewById(R.id.rv_live_people);
        llLeft = home_top_incold.findViewById(R.id.ll_left);
        llCenter = home_top_incold.findViewById(R.id.ll_center);
        llRight = home_top_incold.findViewById(R.id.ll_right);
        llMoreZt = home_top_incold.findViewById(R.id.ll_more_zt);
        tvMoreHuodong = home_top_incold.findViewById(R.id.tv_more_huodong);
        tvMoreHot = home_top_incold.findViewById(R.id.tv_more_hot);
        tvMoreLive = home_top_incold.findViewById(R.id.tv_more_live);
        tvMoreTechan = home_top_incold.findViewById(R.id.tv_more_techan);
        llLive = home_top_incold.findViewById(R.id.ll_live);
        tvMoreNew=home_top_incold.findViewById(R.id.tv_more_new);
        llHd=home_top_incold.findViewById(R.id.ll_hd);
        ll_status=home_top_incold.findViewById(R.id.ll_status);
        tvBanner=home_top_incold.findViewById(R.id.tv_banner);

        ivLive = home_top_incold.findViewById(R.id.iv_live);
        tv_status = home_top_incold.findViewById(R.id.tv_status);
        tvLiveName = home_top_incold.findViewById(R.id.tv_live_name);
        ivHd=home_top_incold.findViewById(R.id.iv_hd);
        iv_status =  home_top_incold.findViewById(R.id.iv_status);
        tvHdTitle=home_top_incold.findViewById(R.id.tv_hd_title);
        tvHdSoure=home_top_incold.findViewById(R.id.tv_hd_soure);
        tv_hd_date= home_top_incold.findViewById(R.id.tv_hd_date);
        rv_zt=home_top_incold.findViewById(R.id.rv_zt);
        // Back-to-top button: scrolls the paged list to its first position, which is the header,
        // and hides itself; the scroll listener in initAdapter shows it again once the list moves
        // away from the top.
        binding.ivTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.rvSubscribeNews.smoothScrollToPosition(0);
                binding.ivTop.setVisibility(View.GONE);

            }
        });
    }

    private void initTopBanner() {
        // The banner adapter keeps the same listtop instance that getALLData clears and refills,
        // then passes to update().
        top_adapter = new HomeTopAdapter(vpHome, mContext, listtop);
        vpHome.setHintView(new ColorPointHintView(mContext,getResources().getColor(R.color.theme_color),getResources().getColor(R.color.silver)));
        vpHome.setAdapter(top_adapter);
        top_adapter.setOnItemClickListerner(new HomeTopAdapter.ItemClickListener() {
            @Override
            public void onClick(NewBean item) {
                // Items with p0 equal to 9 need the column detail first: the slide's id is sent as
                // nodeId, and the returned columnType and name are copied onto the clicked item
                // before it is opened. If the code is not 1 or the request fails, nothing opens.
                if (item.getP0() == 9) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("nodeId", item.getSlideshowId());
                    OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnDetail, map);
                    finalOkGo.request(okBase, new Callback<SingleColumnBean>() {
                        @Override
                        public void onSuccess(SingleColumnBean o) {
                            if (o.getCode() == 1) {
                                item.setColumnType(o.getData().getColumnType());
                                item.setSlideshowTitle(o.getData().getName());
                                UserUtil.startNew(HomeFragment.this.mContext,item);
                            }
                        }

                        @Override
                        public void onFailed(ErrorInfo errorInfo) {
                            super.onFailed(errorInfo);
                        }
                    },false);
                }else {
                    // Every other p0 value is opened directly from the banner item's own fields.
                    UserUtil.startNew(mContext, item);
                }
            }
        });
        zt_adapter =  new HomeZTAdapter(vpZt, mContext, listzt);
        vpZt.setHintView(new TextHintView(mContext));
        vpZt.setAdapter(zt_adapter);
        zt_adapter.setOnItemClickListerner(new HomeZTAdapter.ItemClickListener() {
            @Override
            public void onClick(SpecialBean.SpecialData bean) {
              // Both branches send the same four bundle keys (name, titleContent, infoId, img);
              // only the target screen differs, and the numeric id is turned into a string.
              if (18==bean.getCategoryId()){//视听空间
                  Bundle bundle = new Bundle();
                  bundle.putString("name",bean.getTitle());
                  bundle.putString("titleContent",bean.getCategoryName());
                  bundle.putString("infoId",bean.getId()+"");
                  bundle.putString("img",bean.getSmallImage());
                  startActivitys(mContext, VideoListActivity.class,bundle);
              }else {
                  Bundle bundle = new Bundle();
                  bundle.putString("name",bean.getTitle());
                  bundle.putString("titleContent",bean.getCategoryName());
                  bundle.putString("infoId",bean.getId()+"");
                  bundle.putString("img",bean.getSmallImage());
                  startActivitys(mContext, ZtDetailActivity.class,bundle);
              }
            }
        });
    }

    private void initAdapter() {

        // Card list for the index news; it binds to listnews, which getALLData refills.
        newsAdapter = new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_home_news, listnews) {
            @Override
            protected void convert(BaseViewHolder helper, NewBean item) {
                helper.setText(R.id.tv_title,item.getTitle() );
                helper.setText(R.id.tv_source,item.getSource());
                // Only the first row shows the tv_zd marker; other rows hide it explicitly,
                // because recycled holders may still show it from an earlier bind.
                if (helper.getPosition()==0){
                    helper.setVisible(R.id.tv_zd, true);
                }else{
                    helper.getView(R.id.tv_zd).setVisibility(View.GONE);
                }
                // Shows the first ten characters of publishDate, so the value must be at least ten
                // characters long.
                helper.setText(R.id.tv_time,item.getPublishDate().substring(0,10));
                ImageView iv_img=helper.getView(R.id.iv_img);
                RelativeLayout rl_img =helper.getView(R.id.rl_img);
                LinearLayout ll_img_list = helper.getView(R.id.ll_img_list);
                // The image block is shown only when a small image URL exists; the item id is
                // passed to GlideUtil along with the URL.
                if (!TextUtils.isEmpty(item.getSmallImage())){
                    GlideUtil.intoDefault(mContext,item.getSmallImage(),iv_img,""+item.getId());
                    rl_img.setVisibility(View.VISIBLE);

                }else{
                    rl_img.setVisibility(View.GONE);
                }
                ImageView video=helper.getView(R.id.iv_video);
                UserUtil.isVideo(""+item.getP0(),video);
                // The picture-count badge needs p0 equal to 4 and a non-empty image list; for
                // example, three images show "3图".
                if (item.getImages()!=null&&item.getImages().size()>0&&item.getP0()==4) {
                    ll_img_list.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_img_num,item.getImages().size()+"图");
                }else{
                    ll_img_list.setVisibility(View.GONE);
                }
                // The whole row opens the item through UserUtil.startNew, the same entry point the
                // banner and showcase use.
                helper.setOnClickListener(R.id.ll_home, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UserUtil.startNew(mContext,item);
                    }
                });
            }
        };
        rvHomeNews.setLayoutManager(new LinearLayoutManager(mContext));
        rvHomeNews.setAdapter(newsAdapter);
        //晒风采
        shopAdapter = new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_shopping, listshopping) {
            @Override
            protected void convert(BaseViewHolder helper, NewBean item) {
                helper.setText(R.id.tv_title,item.getTitle());
                ImageView iv_icon=helper.getView(R.id.iv_icon);
                // When the image is empty, the icon is cleared.
                if (!TextUtils.isEmpty(item.getSmallImage())){
                    GlideUtil.intoDefault(mContext,item.getSmallImage(),iv_icon);
                }else{
                    // Clearing the drawable keeps a recycled holder from still showing the
                    // previous item's picture.
                    iv_icon.setImageDrawable(null);
                }
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UserUtil.startNew(mContext, item);
                    }
                });
            }
        };
        // The showcase list scrolls sideways.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvShopping.setLayoutManager(linearLayoutManager);
        rvShopping.setAdapter(shopAdapter);

        // 订阅新闻

        subscribeAdapter = UserUtil.baseNewAdapter(subscribeAdapter,subscribeNews);
        //这里重写了纵向的layoutmanger,使滚动更平缓
        FastScrollLayoutManager layoutManager = new FastScrollLayoutManager(mContext, 0.05F);
        // The scroll listener below relies on this same layoutManager instance to find the first
        // visible row.
        binding.rvSubscribeNews.setLayoutManager(layoutManager);
        binding.rvSubscribeNews.setAdapter(subscribeAdapter);
        binding.srlHome.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlHome.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts paging at page 1 and reloads the whole index, and getALLData
                // calls getData again on success.
                pageNoNum=1;
                getALLData();

            }
        });
        // The spinner is shown right away because getALLData is already running when this is
        // reached; every outcome of getALLData and getData turns it off.
        binding.srlHome.setRefreshing(true);
        subscribeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; both failure paths in getData step it
                // back so a retry asks for the same page.
                pageNoNum++;
                getData();
            }
        });
        binding.rvSubscribeNews.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Estimates how far the list has scrolled as position times the first row's height
                // minus its top offset. For example, position 0 with top 0 gives 0 and hides the
                // button. Position 0 with top -120 gives 120. Position 2 with a 300 px row and top
                // -50 gives 650. Any non-zero value shows the button.
                int position = layoutManager.findFirstVisibleItemPosition();
                //根据某个view的位置，来判断的高度
                View firstVisiableChildView = layoutManager.findViewByPosition(position);
                // The layout manager can return no view for the position before layout; the button
                // state is then left unchanged.
                if (firstVisiableChildView == null) {
                    return;
                }
                int itemHeight = firstVisiableChildView.getHeight();
                int flag=(position) * itemHeight - firstVisiableChildView.getTop();
                if (flag==0){
                    binding.ivTop.setVisibility(View.GONE);
                }else{
                    binding.ivTop.setVisibility(View.VISIBLE);
                }
            }
        });
        // 专题谢话
         ZTAdapter = new BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder>(R.layout.item_home_zt_list,listztxdd) {
            @Override
            protected void convert(BaseViewHolder helper, ColumnBean.ColumnData item) {
                ImageView ivImg=helper.getView(R.id.iv_zt);
                GlideUtil.intoDefault(mContext,item.getUrl(),ivImg,item.getId());
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // columnType is a string code. Types 1, 2 and 4 pass the column's own id,
                        // while type 3 passes getColumnId instead. Any other value opens nothing.
                        switch (item.getColumnType()){
                            case "1":
                                bundle.putString("code",item.getId());
                                bundle.putString("title",item.getName());
                                startActivitys(mContext, NewsColumActivity.class,bundle);

                                break;
                            case "2"://新闻频道
                                bundle.putString("name",item.getName());
                                bundle.putString("infoId",item.getId());
                                // The "moreService" type tag is passed only on this path; the
                                // fixed news and notice links further down send no type key.
                                bundle.putString("type","moreService");
                                startActivitys(mContext, VillageNewsActivity.class,bundle);
                                break;
                            case "3"://其他板块
                                bundle.putString("code",item.getColumnId()+"");
                                startActivitys(mContext, ColumnActivity.class,bundle);
                                break;
                            case "4"://新电商
                                bundle.putString("code",""+item.getId());
                                startActivitys(mContext, ColumnXDSActivity.class,bundle);
                                break;
                        }
                    }
                });
            }
        };
        rv_zt.setLayoutManager(new LinearLayoutManager(mContext));
        rv_zt.setAdapter(ZTAdapter);
    }


    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // Requests ten items per page, for example page 3 asks for items 21 to 30.
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.listwaterfall, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData o) {
                // Page 1 empties the accumulated list before the response code is checked, so a
                // refresh never appends to stale items.
                if (pageNoNum==1){
                    subscribeNews.clear();
                }
                if (o.getCode() == 1) {
                    // New items are appended to subscribeNews, and the same list is handed back to
                    // the adapter.
                    subscribeNews.addAll(o.getList());
                    subscribeAdapter.setNewData(subscribeNews);
                    // Load-more ends once the accumulated count equals the server total; with a
                    // total of 25, the pages bring the count to 10, 20 and then 25, and the third
                    // page ends it.
                    if (subscribeNews.size() == o.getPage().getTotal()) {
                        subscribeAdapter.loadMoreEnd();
                    } else {
                        subscribeAdapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, o.getMsg());
                    // Only load-more pages are rolled back and marked failed; a failed page 1
                    // keeps pageNoNum at 1.
                    if (pageNoNum>1){
                        pageNoNum--;
                        subscribeAdapter.loadMoreFail();
                    }
                }
                // Turns the spinner off both when the response code is 1 and when it is not.
                binding.srlHome.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                binding.srlHome.setRefreshing(false);
                if (pageNoNum>1){
                    pageNoNum--;
                    subscribeAdapter.loadMoreFail();
                }
            }
        },false);
    }
    //监听
    private void initClick() {
        // The three top-bar areas and the "more" links each open a fixed screen with no extras.
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseFragment.startActivitys(mContext, MyActivity.class, null);
            }
        });
        llCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseFragment.startActivitys(mContext, SearchActivity.class, null);
            }
        });
        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseFragment.startActivitys(mContext, NewsActivity.class, null);
            }
        });
        llMoreZt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseFragment.startActivitys(mContext, SpecialActivity.class, null);
            }
        });
        tvMoreHuodong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseFragment.startActivitys(mContext,WonderfulCityActivity.class, null);
            }
        });
        tvMoreHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseFragment.startActivitys(mContext, HotPeopleListActivity.class, null);
            }
        });
        tvMoreLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseFragment.startActivitys(mContext, LiveListActivity.class, null);
            }
        });
        tvMoreTechan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseFragment.startActivitys(mContext, ShoppingMallActivity.class, null);
            }
        });
        // Acts only on the first live entry, and only if the list holds at least one. A user who
        // is not logged in goes to LoginActivity instead.
        llLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (liveBean!=null&&liveBean.size()>0){
                    if (SpUtil.getBoolean("is_login")) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean",(Serializable) liveBean.get(0));
                        // Preview and live open the same screen. Replay opens that screen only
                        // when type is "1"; otherwise it opens the replay address in a web page
                        // through UserUtil.startWeb. Ended shows a toast. Any other status does
                        // nothing.
                        switch (liveBean.get(0).getStatus()) {
                            case "0"://预告
                            case "1"://直播中
                                BaseFragment.startActivitys(mContext, LiveLookBackActivity.class,bundle);
                                break;
                            case "2"://回看
                                if ("1".equals(liveBean.get(0).getType())) {
                                    BaseFragment.startActivitys(mContext, LiveLookBackActivity.class,bundle);
                                }else {
                                    UserUtil.startWeb(mContext,finalOkGo,liveBean.get(0).getLookBackAddress(),
                                            liveBean.get(0).getTitle(),liveBean.get(0).getCoverUrl(),""+liveBean.get(0).getId(),"2","N");
                                }
                                break;
                            case "3"://结束
                                FToast.show(mContext,"直播已结束");
                                break;
                        }
                    }else{
                        BaseFragment.startActivitys(mContext, LoginActivity.class, null);
                    }
                }
            }
        });
        tvMoreNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the news column with a fixed infoId of "211" and the title "新闻资讯".
                Bundle bundle = new Bundle();
                bundle.putString("name","新闻资讯");
                bundle.putString("infoId","211");
                BaseFragment.startActivitys(mContext, VillageNewsActivity.class,bundle);
            }
        });
        llHd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens only the first entry of listHD, the same entry that getALLData shows in
                // the header.
                if (listHD.size()>0){
                    UserUtil.startNew(mContext,listHD.get(0));
                }
            }
        });
    }

    /**
     * Left empty because loading starts from onCreateView and from pull-to-refresh instead.
     */
    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // tvBanner is null until initView runs, hence the null check before resuming the ticker
        // animation.
        if (tvBanner!=null) {
            tvBanner.startViewAnimator();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the ticker whenever the fragment stops; onResume starts it again.
        if (tvBanner!=null) {
            tvBanner.stopViewAnimator();
        }
    }

    /**
     * 在手机隐藏和显示的时候,banner启动停止
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (tvBanner==null){
            return;
        }
        // Logs each hidden or shown change before the ticker is toggled.
        FLog.d("homr===="+hidden);
        if (hidden) {
            tvBanner.stopViewAnimator();
        }else{
            tvBanner.startViewAnimator();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     *
     * 初始化banner
     */
    private void initTopTextBanner(List<NewBean> listnews) {
        // The ticker shows only notice titles, in list order.
        List<String> list=new ArrayList<>();
        for (int i = 0; i < listnews.size(); i++) {
            list.add(listnews.get(i).getTitle());
        }
        tvBanner.setDatas(list);
        // Every ticker item opens the same notice column, with a fixed infoId of "597", whichever
        // item was tapped; the listener is set only when there is at least one notice.
        if (listnews.size()>0) {
            tvBanner.setItemOnClickListener(new ITextBannerItemClickListener() {
                @Override
                public void onItemClick(String data, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name","公告");
                    bundle.putString("infoId","597");
                    startActivitys(mContext, VillageNewsActivity.class,bundle);
                }
            });
        }
    }

    /**
     * 请求服务器的全部数据
     */
    private void getALLData() {
        // All header lists are emptied before the request, but the adapters are only told about
        // new data on success; until then they still point at the cleared lists.
        listtop.clear();
        listNotice.clear();
        listnews.clear();
        liveBean.clear();
        listshopping.clear();
        listztxdd.clear();
        listzt.clear();
        listHD.clear();
        HashMap<String, Object> map = new HashMap<>();
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.INDEX_HOME, map);
        finalOkGo.request(okBase, new Callback<IndexBean>() {
            @Override
            public void onSuccess(IndexBean o) {
                if (o.getCode() == 1) {
                    listtop.addAll(o.getData().getBannerList());
                    // The image banner is refreshed on every successful load, while the header
                    // attach and icon grid below happen only once.
                    top_adapter.update(listtop);
                    if (isBanner){
                        // Attaching the header here, and not in onCreateView, keeps the header
                        // sections out of the list until index data has arrived.
                        subscribeAdapter.addHeaderView(home_top_incold);
                        // The icon grid is built from the first response only; later refreshes
                        // leave it unchanged.
                        listtype=o.getData().getIconList();
                        pagingAdapter = new PagingAdapter(mContext,listtype,finalOkGo);
                        pagingGridView2.setAdapter(pagingAdapter);
                        pagingGridView2.setOnItemClickListener(pagingAdapter);
                        pagingGridView2.setPageIndicator(pageindicator);
                        isBanner=false;
                    }
                    listNotice.addAll(o.getData().getNoticeList());
                    initTopTextBanner(listNotice);    //初始化 banner
                    listztxdd.addAll(o.getData().getTrabeculateList());
                    ZTAdapter.setNewData(listztxdd);

                    listnews.addAll(o.getData().getInfoList());
                    newsAdapter.setNewData(listnews);
                    // liveBean is replaced by the response list, which may be null; the click
                    // handler and this block both check for null and for empty.
                    liveBean =  o.getData().getActivityLiveList();
                    if (liveBean!=null&&liveBean.size()>0){
                        LiveDetailBean item = liveBean.get(0);
                        GlideUtil.intoDefault(mContext, item.getCoverUrl(), ivLive);
                        tvLiveName.setText(item.getTitle());
                        // Sets the label, icon and background for the first live entry's status.
                        // Replay and ended share the same icon and background, and an unknown
                        // status leaves the previous look in place.
                        switch (item.getStatus()) {
                            case "0"://预告
                            tv_status.setText(" 预  告 ");
                            GlideUtil.intoDefault(mContext,R.mipmap.icon_live_0, iv_status);
                            ll_status.setBackgroundResource(R.drawable.live_round0);
                                break;
                            case "1"://直播中
                                tv_status.setText("直播中");
                                GlideUtil.intoDefault(mContext,R.mipmap.icon_live_1, iv_status);
                                ll_status.setBackgroundResource(R.drawable.live_round1);
                                break;
                            case "2"://回看
                                tv_status.setText(" 回  看 ");
                                GlideUtil.intoDefault(mContext,R.mipmap.icon_live_2, iv_status);
                                ll_status.setBackgroundResource(R.drawable.live_round2);
                                break;
                            case "3"://结束
                                tv_status.setText(" 结  束 ");
                                GlideUtil.intoDefault(mContext,R.mipmap.icon_live_2, iv_status);
                                ll_status.setBackgroundResource(R.drawable.live_round2);
                                break;
                        }
                    }
                    listshopping.addAll( o.getData().getEnjoyList());
                    shopAdapter.setNewData(listshopping);
                    listzt.addAll(o.getData().getSpecialList());
                    // Topic banner data is refilled into the same listzt that zt_adapter was built
                    // with.
                    zt_adapter.update(listzt);

                    // 交谈热访，只展示第一条
                    listHD = o.getData().getVideoList();
                    if (listHD.size()>0){
                        NewBean videoBean=o.getData().getVideoList().get(0);
                        GlideUtil.intoDefault(mContext,videoBean.getSmallImage(),ivHd);
                        tvHdTitle.setText(videoBean.getTitle());
                        tvHdSoure.setText(videoBean.getSource());
                        // Uses the same ten-character cut of publishDate as the news rows.
                        tv_hd_date.setText(videoBean.getPublishDate().substring(0,10));
                    }
                    // The paged list is loaded only after the index succeeds, with pageNoNum at 1
                    // on creation and after a refresh.
                    getData();
                } else {
                    FToast.show(mContext, o.getMsg());
                    // On a failed response code getData is not called, so the spinner must be
                    // stopped here.
                    binding.srlHome.setRefreshing(false);
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // A failed index request also skips getData, so the spinner is turned off here as
                // well.
                binding.srlHome.setRefreshing(false);
            }
        },false);
    }
}
