/*
 * Shows the service screen: a four-column grid of the columns under parent column "587", each with
 * a name and an icon, with the title bar's back button hidden. The request is sent directly from
 * onCreateView, so lazyLoadData has nothing to do. Tapping a column passes it to
 * VisitorStatisticsTool.homeServiceVisitLogSave.
 */
package com.seltano.jlxr.fragment.service;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseFragment;
import com.seltano.jlxr.bean.ColumnBean;
import com.seltano.jlxr.databinding.FragmentServiceBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.VisitorStatisticsTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServiceFragment extends BaseFragment {

    private BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder> typeAdapter;
    /**
     * Initial empty list the adapter is built over. getColumn later replaces this reference with
     * the server's list and hands that list to the adapter.
     */
    private List<ColumnBean.ColumnData> listtype = new ArrayList<>();
    FragmentServiceBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_service, container, false);
        binding.llTitle.llBack.setVisibility(View.GONE);
        binding.llTitle.tvTitle.setText("服务");
        initAdapter();
        // Issued on every view creation rather than from lazyLoadData, which is left empty.
        getColumn();
        return binding.getRoot();
    }

    @Override
    protected void lazyLoadData() {

    }

    private void initAdapter() {
        typeAdapter = new BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder>(R.layout.item_home_type, listtype) {
            @Override
            protected void convert(BaseViewHolder helper, ColumnBean.ColumnData item) {
                helper.setText(R.id.tv_title, item.getName());
                ImageView iv_icon = helper.getView(R.id.iv_icon);
                // The icon is loaded only when a URL is present; otherwise the view is left
                // unchanged.
                if (!TextUtils.isEmpty(item.getUrl())) {
                    GlideUtil.intoDefault(mContext, item.getUrl(), iv_icon);
                }
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the tapped column and this fragment's request client, finalOkGo,
                        // to the helper.
                        VisitorStatisticsTool.homeServiceVisitLogSave(mContext, item, finalOkGo);
                    }
                });
            }
        };
        binding.rvHomeType.setLayoutManager(new GridLayoutManager(mContext, 4));
        binding.rvHomeType.setAdapter(typeAdapter);
    }

    private void getColumn() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("parentColumnId", "587");
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnList, map);
        finalOkGo.request(okBase, new Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean o) {
                if (o.getCode() == 1) {
                    // Code 1 means success. Any other code shows the server's message and leaves
                    // the grid unchanged; this callback defines no failure handler.
                    listtype = o.getList();
                    typeAdapter.setNewData(listtype);
                } else {
                    FToast.show(mContext, o.getMsg());
                }
            }
        }, false);

    }
}
