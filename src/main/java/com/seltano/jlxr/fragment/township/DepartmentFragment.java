/*
 * Lists the child columns of one fixed parent, each with an image, a name row that opens
 * VillageNewsActivity, and a subscribe toggle. onCreateView binds the layout and builds the
 * adapter over an empty list, and lazyLoadData then fetches the rows through getColumn. When a
 * logged-in user taps the toggle, upDateColumn posts the reversed status. Once that post succeeds,
 * the full list is fetched again so every row shows the stored state. Without a login the tap
 * opens LoginActivity instead.
 */
package com.seltano.jlxr.fragment.township;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.LoginActivity;
import com.seltano.jlxr.activity.VillageNewsActivity;
import com.seltano.jlxr.base.BaseFragment;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.bean.ColumnBean;
import com.seltano.jlxr.databinding.FragmentDepartmentBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DepartmentFragment extends BaseFragment {

    FragmentDepartmentBinding binding;

    private BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder> adapter;
    /**
     * Empty until getColumn succeeds, at which point the field is pointed at the server's list and
     * handed to the adapter.
     */
    private List<ColumnBean.ColumnData> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_department, container, false);
        // initAdapter reads rvDepartment from binding, so it must follow the inflate.
        initAdapter();
        return binding.getRoot();
    }

    @Override
    protected void lazyLoadData() {
        getColumn();
    }

    private void initAdapter() {
        // Each row is rebuilt from the item's fields in convert, so the toggle text and style
        // follow whatever subscription status the last fetch returned.
        adapter = new BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder>(R.layout.item_department, list) {
            @Override
            protected void convert(BaseViewHolder helper, ColumnBean.ColumnData item) {
                helper.setText(R.id.tv_title, item.getName());
                GlideUtil.intoDefault(mContext, item.getUrl(), helper.getView(R.id.iv_headSrc),item.getId());
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", item.getName());
                        // The opened screen receives the column name under "name" and its id under
                        // "infoId".
                        bundle.putString("infoId", item.getId());
                        startActivitys(mContext, VillageNewsActivity.class, bundle);
                    }
                });
                // Exact match on "Y" selects the gray cancel style. Every other value falls to the
                // theme-colored subscribe style.
                if ("Y".equals(item.getSubscriptionidStatus())) {
                    helper.setText(R.id.tv_dy, "取消订阅");
                    helper.setTextColor(R.id.tv_dy, getResources().getColor(R.color.gray));
                    helper.setBackgroundRes(R.id.tv_dy, R.drawable.shape_xzdy_gray);
                } else {
                    helper.setText(R.id.tv_dy, "  订    阅  ");
                    helper.setTextColor(R.id.tv_dy, getResources().getColor(R.color.theme_color));
                    helper.setBackgroundRes(R.id.tv_dy, R.drawable.shape_xzdy);
                }
                helper.setOnClickListener(R.id.tv_dy, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored "is_login" flag gates the request. The status sent in is the
                        // one the row had at bind time, and upDateColumn reverses it.
                        if (SpUtil.getBoolean("is_login")) {
                            upDateColumn(item.getId(), item.getSubscriptionidStatus());
                        } else {
                            startActivitys(mContext, LoginActivity.class, null);
                        }
                    }
                });
            }
        };
        binding.rvDepartment.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvDepartment.setAdapter(adapter);
    }

    /**
     * Builds the post body from nodeId and the reversed status; for example, "N" becomes "Y". Any
     * value other than "Y" or "N" skips both cases and is posted as it came in.
     */
    private void upDateColumn(String nodeId, String subscriptionidStatus) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", nodeId);
        // send the opposite of the current subscription status
        switch (subscriptionidStatus) {
            case "N":
                subscriptionidStatus = "Y";
                break;
            case "Y":
                subscriptionidStatus = "N";
                break;
        }
        map.put("status", subscriptionidStatus);
        final OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.subscriptionNodeSave, map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
                // The message is shown without checking a result code, and the list is fetched
                // again rather than flipping the row locally.
                FToast.show(mContext, o.getMsg());
                getColumn();
            }
        }, false);
    }

    private void getColumn() {
        HashMap<String, Object> map = new HashMap<>();
        // Fixed parent id used by this fragment against the shared columnList endpoint.
        map.put("parentColumnId", "252");
        final OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnList, map);
        finalOkGo.request(okBase, new Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean o) {
                // A result code of 1 replaces the rows. Any other code leaves the current rows in
                // place and only shows the server message.
                if (o.getCode() == 1) {
                    list = o.getList();
                    adapter.setNewData(list);
                } else {
                    FToast.show(mContext, o.getMsg());
                }
            }
        }, false);
    }
}
