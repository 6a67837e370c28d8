/*
 * Shows one category of city-life posts as a paged list loaded from the cityLifeList endpoint, ten
 * per page. The code argument set by newInstance selects the category: "zhaoping" sends classify 1
 * and "zhuanrang" sends classify 2. Only those two codes show the publish button, which passes the
 * same classify to PushCityLIfeActivity. lazyLoadData, pull-to-refresh and the adapter's load-more
 * all go through getData, and they share pageNoNum and the list that backs the adapter. Each reply
 * is checked against the page it asked for before it touches that list.
 */
package com.seltano.jlxr.fragment.life;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.CityLIfeDetailActivity;
import com.seltano.jlxr.activity.LoginActivity;
import com.seltano.jlxr.activity.PushCityLIfeActivity;
import com.seltano.jlxr.base.BaseFragment;
import com.seltano.jlxr.bean.CityLIfeBean;
import com.seltano.jlxr.bean.ImgsBean;
import com.seltano.jlxr.databinding.FragmentCityLifeBinding;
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

public class CityLifeFragment extends BaseFragment {

    /**
     * Stores the category tag under "code", the key that onCreateView and getData read back; tags
     * other than "zhaoping" and "zhuanrang" load the list without a classify filter and hide the
     * publish button.
     */
    public static CityLifeFragment newInstance(String tag) {
        CityLifeFragment fragment = new CityLifeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("code", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    FragmentCityLifeBinding binding;

    BaseQuickAdapter<CityLIfeBean.CityLifeData, BaseViewHolder> adapter;
    /**
     * Backing list handed to the adapter; a successful page-1 reply empties it before adding, and
     * later successful pages are appended to it.
     */
    private List<CityLIfeBean.CityLifeData> list = new ArrayList();
    /**
     * The 1-based page of the latest request: refresh sets it to 1, load-more raises it, and a
     * failed later page lowers it back.
     */
    private int pageNoNum = 1;
    private String code;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_city_life, container, false);

        // Expects the "code" argument stored by newInstance, since the equals calls below
        // dereference it directly.
        code = getArguments().getString("code");
        if (code.equals("zhaoping")||code.equals("zhuanrang")) {
            binding.tvPush.setVisibility(View.VISIBLE);
        }else {
            binding.tvPush.setVisibility(View.GONE);
        }

        // Wires the publish click, the list adapter and the refresh and load-more listeners; it
        // needs binding to exist, so it runs after inflation.
        initAdapter();

        return binding.getRoot();
    }

    private void initAdapter() {
        binding.tvPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean IS_LOGIN = SpUtil.getBoolean("is_login");
                if (IS_LOGIN) {
                    // Publishing needs the saved login flag and also status "0" in the UserUtil.isRove
                    // reply. Without the login flag the user is sent to LoginActivity instead.
                    UserUtil.isRove(mContext, finalOkGo, () -> {
                        Bundle bundle1 = new Bundle();
                        // Same code-to-classify mapping as getData, so the publish screen opens on
                        // the category this list shows.
                        if (code.equals("zhaoping")) {
                            bundle1.putString("classify", "1");
                        }else if (code.equals("zhuanrang")){
                            bundle1.putString("classify", "2");
                        }
                        startActivitys(mContext, PushCityLIfeActivity.class, bundle1);
                    });
                }else {
                    startActivitys(mContext,LoginActivity.class,null);
                }
            }
        });

        adapter = new BaseQuickAdapter<CityLIfeBean.CityLifeData, BaseViewHolder>(R.layout.item_city_life, list) {
            @Override
            protected void convert(BaseViewHolder helper, CityLIfeBean.CityLifeData item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_time, item.getBeforeDate());
                // Each row opens the detail screen with only the post id.
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        startActivitys(mContext, CityLIfeDetailActivity.class, bundle);
                    }
                });

                ImageView iv_img = helper.getView(R.id.iv_img);
                RelativeLayout rl_img = helper.getView(R.id.rl_img);
                RecyclerView rv_img = helper.getView(R.id.rv_img);
                // One image goes into the single image view, two or more use the three-column grid
                // below, and a null or empty list hides both; for example, 1 image shows rl_img
                // and 4 images show rv_img.
                if (item.getImages() != null && item.getImages().size() != 0) {
                    if (item.getImages().size() == 1) {
                        GlideUtil.intoDefault(mContext, item.getImages().get(0).getImage().trim(), iv_img);
                        rl_img.setVisibility(View.VISIBLE);
                        rv_img.setVisibility(View.GONE);
                    } else {
                        rl_img.setVisibility(View.GONE);
                        rv_img.setVisibility(View.VISIBLE);
                    }
                } else {
                    rl_img.setVisibility(View.GONE);
                    rv_img.setVisibility(View.GONE);
                }

                // A new grid adapter is built on every bind of a row, even when the grid is
                // hidden, and the imgAdapter field keeps only the one made last.
                imgAdapter = new BaseQuickAdapter<ImgsBean, BaseViewHolder>(R.layout.item_city_life_img, item.getImages()) {
                    @Override
                    protected void convert(BaseViewHolder helper, ImgsBean item) {
                        ImageView iv_huodong = helper.getView(R.id.iv_huodong);
                        GlideUtil.intoDefault(mContext, item.getImage().trim(), iv_huodong);
                    }
                };
                rv_img.setLayoutManager(new GridLayoutManager(mContext, 3));
                rv_img.setAdapter(imgAdapter);
            }
        };

        binding.rvCityLife.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvCityLife.setAdapter(adapter);

        // The spinner shows from the start and is turned off only in getData's reply callbacks.
        binding.srlCityLife.setRefreshing(true);
        binding.srlCityLife.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlCityLife.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1 so the next successful reply clears the list before adding.
                pageNoNum = 1;
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number goes up before the request is made, and a failed page lowers
                // it again.
                pageNoNum++;
                getData();
            }
        });
    }

    private BaseQuickAdapter<ImgsBean, BaseViewHolder> imgAdapter;
    private List<ImgsBean> listImg = new ArrayList<>();

    /**
     * The first load of this fragment comes from here; onCreateView only sets up views and does
     * not fetch.
     */
    @Override
    protected void lazyLoadData() {
        getData();
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // Rereads the argument instead of the field and compares with the literal first, so a
        // missing code simply sends no classify.
        String code = getArguments().getString("code");
        if ("zhaoping".equals(code)) {
            map.put("classify", "1");
        } else if ("zhuanrang".equals(code)) {
            map.put("classify", "2");
        }
        // Page size 10 must match the short-page test in onSuccess.
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        // Snapshot of the page this request asks for; the callbacks compare it with pageNoNum to
        // drop replies overtaken by a refresh or another load-more. For example, if page 3 is
        // pending when a refresh sets pageNoNum to 1, the page-3 reply returns early.
        final int requestPage = pageNoNum;
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.cityLifeList, map);
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<CityLIfeBean>() {
            @Override
            public void onSuccess(CityLIfeBean o) {
                // The list is cleared only after a successful page-1 response. A page-1 response
                // with an error code keeps the items already shown.
                if (requestPage != pageNoNum) {
                    return;
                }

                if (o.getCode() == 1) {
                    if (pageNoNum == 1) {
                        list.clear();
                    }
                    list.addAll(o.getList());
                    adapter.setNewData(list);
                    // Paging ends once the running count reaches the server total or a page comes
                    // back short. For example, a total of 23 ends after page 3 (10 + 10 + 3).
                    if (list.size() >= o.getPage().getTotal() || o.getList().size() < 10) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, o.getMsg());
                    // Only a load-more page is rolled back: a page-3 error sets pageNoNum to 2 and
                    // marks load-more failed, so the next request asks for page 3 again; a page-1
                    // error just shows the message.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
                // Reached after both the success and the error-code paths; a stale reply has
                // already returned and leaves the spinner to the newer request.
                binding.srlCityLife.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // A failed stale request changes nothing but the spinner; a failed current
                // load-more page is rolled back as in onSuccess.
                if (requestPage == pageNoNum && pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                binding.srlCityLife.setRefreshing(false);
            }
        }, false);
    }

}
