/*
 * Shows a single-column list of articles for the node id given to newInstance, with
 * pull-to-refresh and load-more paging of 10 entries. initAdapter sets up the list and two
 * listeners that set pageNoNum and call getData. getData reads the node id from the arguments, and
 * its callback merges each page into list and tells the adapter whether more pages remain. Tapping
 * an entry passes it to UserUtil.startNew.
 */
package com.seltano.jlxr.fragment.shopping;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseFragment;
import com.seltano.jlxr.bean.NewBean;
import com.seltano.jlxr.bean.NewData;
import com.seltano.jlxr.databinding.FragmentFoodBinding;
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

public class FoodFragment extends BaseFragment {
    FragmentFoodBinding binding;
    /**
     * Shared with the adapter: the adapter is built over this instance, and the same instance is
     * passed again to setNewData.
     */
    List<NewBean> list = new ArrayList<>();
    BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    /**
     * Next 1-based page to request. Refresh resets it, load-more raises it, and a failed or
     * rejected later page lowers it back.
     */
    private int pageNoNum = 1;//页码

    /**
     * Stores tag in the arguments, and getData reads it back on every request. The fragment must
     * be created through this method, or getArguments() returns null there.
     */
    public static FoodFragment newInstance(String tag) {
        FoodFragment fragment = new FoodFragment();
        Bundle args = new Bundle();
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater,R.layout.fragment_food, container, false);
        initAdapter();
        return binding.getRoot();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_shopping_food, list) {

            @Override
            protected void convert(BaseViewHolder helper, NewBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                ImageView iv_img = helper.getView(R.id.iv_shop);
                // Clearing the drawable on an empty URL keeps a recycled row from showing the
                // previous image.
                if (!TextUtils.isEmpty(item.getSmallImage())) {
                    GlideUtil.intoDefault(mContext, item.getSmallImage(), iv_img);
                } else {
                    iv_img.setImageDrawable(null);
                }
                helper.setOnClickListener(R.id.ll_food, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserUtil.startNew(mContext, item);
                    }
                });
            }
        };
        binding.rvShopping.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvShopping.setAdapter(adapter);

        // Shows the spinner before the first load; both callbacks in getData turn it off.
        binding.srlFood.setRefreshing(true);
        binding.srlFood.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlFood.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNoNum = 1;
                getData();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances before requesting; both callbacks step back if this later page is not
                // loaded.
                pageNoNum++;
                getData();
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        getData();
    }

    private void getData() {
        String tag = getArguments().getString("tag");
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", tag);
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData o) {
                // A page-1 response replaces the list, and the clear happens even when the code
                // check below fails.
                if (pageNoNum == 1) {
                    list.clear();
                }
                if (o.getCode() == 1) {
                    list.addAll(o.getList());
                    adapter.setNewData(list);
                    // Paging stops when the loaded count equals the server's total. For a total of
                    // 14, page 1 gives 10 and page 2 gives 14, so the second response calls
                    // loadMoreEnd.
                    if(list.size() == o.getPage().getTotal()){
                        adapter.loadMoreEnd();
                    }else{
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, o.getMsg());
                    // A rejected later page is rolled back the same way as a network failure. For
                    // example, a refused page 2 drops the counter to 1, so the next load-more asks
                    // for page 2 again.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                }
                binding.srlFood.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // A failed refresh keeps page 1; only later pages roll back and mark load-more as
                // failed.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
               binding.srlFood.setRefreshing(false);
            }
        }, false);

    }
}
