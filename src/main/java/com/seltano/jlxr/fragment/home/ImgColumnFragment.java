/*
 * Lists the child columns of the column id passed as "code", each shown as a titled image card
 * that opens ImgColumnActivity. onCreateView builds the adapter first and then requests the column
 * list; pull-to-refresh repeats that request. pageNoNum only ever holds 1 here, so each successful
 * response replaces the list rather than appending to it.
 */
package com.seltano.jlxr.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.ImgColumnActivity;
import com.seltano.jlxr.base.BaseFragment;
import com.seltano.jlxr.bean.ColumnBean;
import com.seltano.jlxr.databinding.FragmentNewImgBinding;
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

public class ImgColumnFragment extends BaseFragment {

    FragmentNewImgBinding binding;
    private BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder> adapter;
    /**
     * Shared with the adapter by reference. getColumn changes it and then hands it back through
     * setNewData.
     */
    private List<ColumnBean.ColumnData> listNews = new ArrayList<>();
    private int pageNoNum = 1;

    public static ImgColumnFragment newInstance(String code) {

        ImgColumnFragment fragment = new ImgColumnFragment();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_img, container, false);
        initAdapter();
        getColumn();
        return binding.getRoot();
    }

    @Override
    protected void lazyLoadData() {

    }

    private void getColumn() {
        HashMap<String, Object> map = new HashMap<>();
        // The column id from newInstance is sent as the parent id, so the response holds that
        // column's children.
        map.put("parentColumnId", getArguments().getString("code"));
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnList, map);
        finalOkGo.request(okBase, new Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean o) {
                if (o.getCode() == 1) {
                    if (pageNoNum == 1) {
                        listNews.clear();
                    }
                    listNews.addAll(o.getList());
                    adapter.setNewData(listNews);
                } else {
                    // A non-success code shows the server's message and keeps the current rows.
                    FToast.show(mContext, o.getMsg());
                }
                // The spinner started in initAdapter is stopped after every response and on
                // failure.
                binding.srlNews.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                binding.srlNews.setRefreshing(false);
            }
        }, false);
    }

    private void initAdapter() {
        // Each card uses item_index_zt: the column name as title, an image, and ll_hd as the click
        // target.
        adapter = new BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder>(R.layout.item_index_zt, listNews) {
            @Override
            protected void convert(BaseViewHolder helper, final ColumnBean.ColumnData item) {
                helper.setText(R.id.tv_hd_title, item.getName());
                LinearLayout ll_news_num = helper.getView(R.id.ll_source);
                // The source row in this layout is hidden for column cards.
                ll_news_num.setVisibility(View.GONE);
                final ImageView iv_img = helper.getView(R.id.iv_hd);
                // An empty URL skips Glide, so no image request is made for that row.
                if (!TextUtils.isEmpty(item.getUrl())) {
                    GlideUtil.intoDefault(mContext, item.getUrl(), iv_img);
                }
                helper.setOnClickListener(R.id.ll_hd, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Passes the parent column's name with the item's own name, its id
                        // converted to a string, and its image URL.
                        bundle.putString("parentTitle", item.getParent().getName());
                        bundle.putString("titleContent", item.getName());
                        bundle.putString("infoId", "" + item.getId());
                        bundle.putString("img", item.getUrl());
                        startActivitys(mContext, ImgColumnActivity.class, bundle);
                    }
                });
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rvNews.setLayoutManager(layoutManager);
        binding.rvNews.setAdapter(adapter);
        // Set before the first request so the first load shows the spinner.
        binding.srlNews.setRefreshing(true);
        binding.srlNews.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlNews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to page 1 so the refresh response clears the old rows.
                pageNoNum = 1;
                getColumn();
            }
        });
    }
}
