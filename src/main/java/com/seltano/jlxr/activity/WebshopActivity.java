/*
 * Builds a shop screen from five article-list requests: a banner pager, a horizontal hot strip, a
 * paged recommendation list, and category groups that each hold a four-column grid. onCreate sets
 * up the adapters and starts a chain with getBannerData. Each successful request starts the next
 * one in this order: banner, hot, recommendations, then the food-shopping and travel groups. A
 * failed banner or hot request stops everything after it. Pull-to-refresh resets the page to 1 and
 * replays the whole chain, while load-more only calls getData for the next page.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.seltano.jlxr.R;
import com.seltano.jlxr.adapter.HomeHotShopAdapter;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.NewBean;
import com.seltano.jlxr.bean.NewData;
import com.seltano.jlxr.bean.ShopBean;
import com.seltano.jlxr.databinding.ActivityWebshopBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @描述: @电商
 **/
public class WebshopActivity extends BaseActivity {
    /**
     * Set in onCreate before initAdapter runs; every adapter and callback reaches its views
     * through this binding.
     */
    ActivityWebshopBinding binding;
    /**
     * Category groups shown in rvWebShop; getFoodShoppingData clears it and the two group requests
     * refill it with at most two ShopBean entries, food-shopping first and travel second.
     */
    private List<ShopBean> list = new ArrayList<>();
    /**
     * Banner items for vpShop; getBannerData empties this list and refills it on each call.
     */
    private List<NewBean> listBanner = new ArrayList<>();
    /**
     * Hot items for the horizontal rvHot; getHotData asks for a page size of 5, so it holds at
     * most five per load.
     */
    private List<NewBean> listshopping = new ArrayList<>();
    /**
     * Recommendation items gathered across pages by getData; the list is cleared only when page 1
     * comes back.
     */
    List<NewBean> tjList = new ArrayList<>();
    private BaseQuickAdapter<ShopBean, BaseViewHolder> adapter;
    HomeHotShopAdapter bannerAdapter;
    BaseQuickAdapter<NewBean, BaseViewHolder> tjAdapter;//商城
    private BaseQuickAdapter<NewBean, BaseViewHolder> shopAdapter;//热点
    /**
     * Reassigned each time an outer category row is bound, so it refers only to the grid adapter
     * of the row bound most recently.
     */
    private BaseQuickAdapter<NewBean, BaseViewHolder> typeAdapter;//分类
    /**
     * One-based page of the recommendation list last requested; it is raised before a load-more
     * request and lowered again if that request fails, so a retry asks for the same page.
     */
    private int pageNoNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webshop);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llTitle.tvTitle.setText("电商");


        // Must run before getBannerData, because that request clears and updates bannerAdapter,
        // which is created here.
        initAdapter();
        getBannerData();
    }

    private void initAdapter() {
        // The banner adapter is built over listBanner, the same list getBannerData clears and
        // fills; update is called after each change.
        bannerAdapter = new HomeHotShopAdapter(binding.vpShop, mContext, listBanner);
        binding.vpShop.setHintView(new ColorPointHintView(mContext, getResources().getColor(R.color.colorAccent), getResources().getColor(R.color.silver)));
        binding.vpShop.setAdapter(bannerAdapter);
        bannerAdapter.setOnItemClickListerner(new HomeHotShopAdapter.ItemClickListener() {
            @Override
            public void onClick(NewBean item) {
                UserUtil.startNew(mContext, item);
            }
        });

        // Outer list: one row per ShopBean, with its type as a header and its shoplist in a nested
        // grid built while the row is bound.
        adapter = new BaseQuickAdapter<ShopBean, BaseViewHolder>(R.layout.item_query, list) {
            @Override
            protected void convert(BaseViewHolder helper, final ShopBean item) {
                helper.setText(R.id.tv_type, item.getType());
                RecyclerView rv_query = helper.getView(R.id.rv_query);

                // A new inner adapter is created on every bind, so a recycled row always shows the
                // grid of the item it now holds.
                typeAdapter = new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_home_type, item.getShoplist()) {
                    @Override
                    protected void convert(BaseViewHolder helper, final NewBean item) {
                        helper.setVisible(R.id.tv_title, true);
                        helper.setText(R.id.tv_title, item.getTitle());

                        ImageView iv_icon = helper.getView(R.id.iv_icon);
                        if (!TextUtils.isEmpty(item.getSmallImage())) {
                            GlideUtil.intoDefault(mContext, item.getSmallImage(), iv_icon);
                        }
                        helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A non-empty web URL opens Html5Activity with url, title, image,
                                // id and p0 passed as strings. Otherwise a description of exactly
                                // "humanity" opens TravelFoodActivity tagged "food", "Travel"
                                // opens it tagged "travel", and any other description does
                                // nothing.
                                if (!TextUtils.isEmpty(item.getWebUrl())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", item.getWebUrl());
                                    bundle.putString("title", item.getTitle());
                                    bundle.putString("imgUrl", item.getSmallImage());
                                    bundle.putString("id", item.getId() + "");
                                    bundle.putString("type", item.getP0() + "");
                                    startActivitys(mContext, Html5Activity.class, bundle);
                                } else {
                                    if ("humanity".equals(item.getDescription())) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("tag", "food");
                                        bundle.putString("title", item.getTitle());
                                        startActivitys(mContext, TravelFoodActivity.class, bundle);
                                    } else if ("Travel".equals(item.getDescription())) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("tag", "travel");
                                        bundle.putString("title", item.getTitle());
                                        startActivitys(mContext, TravelFoodActivity.class, bundle);
                                    }
                                }


                            }
                        });
                    }
                };
                // Four items per grid row, so nine items fill three rows of 4, 4 and 1.
                rv_query.setLayoutManager(new GridLayoutManager(mContext, 4));
                rv_query.setAdapter(typeAdapter);

            }
        };
        binding.rvWebShop.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvWebShop.setAdapter(adapter);

        // Hot strip adapter; each tap hands the item to UserUtil.startNew, the same route the
        // banner clicks take.
        shopAdapter = new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_hot, listshopping) {
            @Override
            protected void convert(BaseViewHolder helper, final NewBean item) {
                helper.setText(R.id.tv_title, item.getTitle());

                ImageView iv_img = helper.getView(R.id.iv_icon);
                // Glide is called only when a small-image URL is present; otherwise the image view
                // is left as it is.
                if (!TextUtils.isEmpty(item.getSmallImage())) {
                    GlideUtil.intoDefault(mContext, item.getSmallImage(), iv_img);
                }
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserUtil.startNew(mContext, item);
                    }
                });
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvHot.setLayoutManager(linearLayoutManager);
        binding.rvHot.setAdapter(shopAdapter);

        // Vertical recommendation list with load-more support; taps go through UserUtil.startNew
        // like the hot strip.
        tjAdapter = new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_shopping_food, tjList) {
            @Override
            protected void convert(BaseViewHolder helper, final NewBean item) {
                helper.setText(R.id.tv_title, item.getTitle());

                ImageView iv_img = helper.getView(R.id.iv_shop);
                if (!TextUtils.isEmpty(item.getSmallImage())) {
                    GlideUtil.intoDefault(mContext, item.getSmallImage(), iv_img);
                }
                helper.setOnClickListener(R.id.ll_food, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserUtil.startNew(mContext, item);
                    }
                });
            }
        };
        binding.rvTuijian.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvTuijian.setAdapter(tjAdapter);

        /*下拉刷新*/
        binding.srlShop.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlShop.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Resetting to page 1 makes getData clear tjList and reload the category groups
                // once the chain reaches it.
                pageNoNum = 1;
                getBannerData();
            }
        });

        tjAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number goes up before the request; getData lowers it again if the
                // request fails or returns a code other than 1.
                pageNoNum += 1;
                getData();
            }
        });
    }

    /**
     * Requests page pageNoNum of node 612 at ten items per page. On a code of 1 it appends the
     * page and ends load-more once the count held equals the server total. For example, a total of
     * 23 gives 10, then 20, then 23 items, and loadMoreEnd is called on the third page.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", "612");
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        map.put("p1", 3);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData o) {
                // This reset happens before the code is checked, so a page-1 response carrying an
                // error code still empties the list and restarts the group requests.
                if (pageNoNum == 1) {
                    tjList.clear();
                    tjAdapter.notifyDataSetChanged();
                    getFoodShoppingData();
                }

                if (o.getCode() == 1) {
                    tjList.addAll(o.getList());
                    tjAdapter.setNewData(tjList);

                    if (tjList.size() == o.getPage().getTotal()) {
                        tjAdapter.loadMoreEnd();
                    } else {
                        tjAdapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, o.getMsg());
                    // Only a load-more page is rolled back; a failed page 1 stays at 1 and there
                    // is no load-more state to fail.
                    if (pageNoNum > 1) {
                        pageNoNum -= 1;
                        tjAdapter.loadMoreFail();
                    }
                }
                // Here the refresh indicator is cleared. It runs on success
                // whatever the code is, and also on failure below.
                binding.srlShop.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                binding.srlShop.setRefreshing(false);
                // Same rollback as the error-code branch: if page 3 fails, pageNoNum goes back to
                // 2, so the next load-more asks for page 3 again.
                if (pageNoNum > 1) {
                    pageNoNum -= 1;
                    tjAdapter.loadMoreFail();
                }
            }
        }, false);
    }

    /**
     * Empties the hot strip first, then fetches the first five items of node 611. Only a code of 1
     * continues the chain to getData; otherwise the refresh indicator is stopped and nothing
     * further loads.
     */
    private void getHotData() {
        listshopping.clear();
        shopAdapter.notifyDataSetChanged();
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", "611");
        map.put("pageNoNum", 1);
        map.put("pageSizeNum", 5);
        map.put("p1", 3);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData o) {
                if (o.getCode() == 1) {
                    listshopping.addAll(o.getList());
                    shopAdapter.setNewData(listshopping);
                    getData();
                } else {
                    binding.srlShop.setRefreshing(false);
                }

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                binding.srlShop.setRefreshing(false);
            }
        }, false);
    }

    /**
     * First link in the chain: it empties the banner at once, then fetches five items of node 610
     * with p1 set to 2, where the other node requests send 3. Success moves on to getHotData.
     */
    private void getBannerData() {
        listBanner.clear();
        bannerAdapter.update(listBanner);
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", "610");
        map.put("pageNoNum", 1);
        map.put("pageSizeNum", 5);
        map.put("p1", 2);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData o) {
                if (o.getCode() == 1) {
                    listBanner.addAll(o.getList());
                    bannerAdapter.update(listBanner);

                    getHotData();
                } else {
                    binding.srlShop.setRefreshing(false);
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                binding.srlShop.setRefreshing(false);
            }
        }, false);
    }

    /**
     * Fetches every item under HOME_SHOP_MSGW in a single page, using Integer.MAX_VALUE as the
     * page size, and adds them as the first group. A code other than 1 leaves the list empty and
     * never requests the travel group.
     */
    private void getFoodShoppingData() {
        // Cleared here, then filled by this call and by getTravelData in that order, so the food
        // and shopping group always comes first.
        list.clear();
        adapter.notifyDataSetChanged();
        HashMap<String, Object> map = new HashMap<>();
        map.put("number", "HOME_SHOP_MSGW");
        map.put("pageNoNum", 1);
        map.put("pageSizeNum", Integer.MAX_VALUE);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData o) {
                if (o.getCode() == 1) {
                    list.add(new ShopBean("美食购物", o.getList()));

                    getTravelData();
                }
            }
        }, false);
    }

    /**
     * Adds the travel group second; setNewData is called only here, after both groups have been
     * added, so the adapter is handed both groups together.
     */
    private void getTravelData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("number", "HOME_SHOP_LYCX");
        map.put("pageNoNum", 1);
        map.put("pageSizeNum", Integer.MAX_VALUE);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData o) {
                if (o.getCode() == 1) {

                    list.add(new ShopBean("旅游出行", o.getList()));
                    adapter.setNewData(list);

                }
            }
        }, false);
    }
}
