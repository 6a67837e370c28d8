/*
 * Shows a four-column grid of the child columns of one fixed parent column, each with its name and
 * icon, fetched once from the column list endpoint. A tap routes by the column's name. Several
 * fixed names open their own screens, and one fixed name opens VillageNewsActivity with a fixed
 * info id. Every other name opens VillageNewsActivity with the column's own name and id. There is
 * no paging or refresh: getColumn runs once, after the adapter has been built around the initially
 * empty list.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.ColumnBean;
import com.seltano.jlxr.databinding.ActivityMoreServiceBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoreServiceActivity extends BaseActivity{
    ActivityMoreServiceBinding binding;

    private BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder> typeAdapter;
    /**
     * Starts empty, so the grid is blank until getColumn swaps in the server list.
     */
    private List<ColumnBean.ColumnData> listtype = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_more_service);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));

        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.llTitle.tvTitle.setText("更多");

        initAdapter();
        getColumn();
    }

    private void initAdapter(){
        typeAdapter = new BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder>(R.layout.item_home_type, listtype) {
            @Override
            protected void convert(BaseViewHolder helper, ColumnBean.ColumnData item) {
                helper.setText(R.id.tv_title, item.getName());
                ImageView iv_icon = helper.getView(R.id.iv_icon);
                if (!TextUtils.isEmpty(item.getUrl())) {
                    GlideUtil.intoDefault(mContext, item.getUrl(), iv_icon);
                }
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Routing depends on the exact name text the server returns, so a renamed
                        // column falls through to the default branch.
                        switch (item.getName()){
                            case "直播":
                                startActivitys(mContext,MoreLiveActivity.class,null);
                                break;
                            case "政务":
                                startActivitys(mContext,GovernmentActivity.class,null);
                                break;
                            case "便民":
                                startActivitys(mContext,PeopleQueryActivity.class,null);
                                break;
                            case "文明实践":
                                // This named column goes to the news list with a fixed infoId
                                // rather than item.getId(), and uses the same "moreService" type
                                // as the default branch.
                                Bundle bundle = new Bundle();
                                bundle.putString("name","文明实践");
                                bundle.putString("infoId","593");
                                bundle.putString("type","moreService");
                                startActivitys(mContext, VillageNewsActivity.class, bundle);
                                break;
                            case "汇聚":
                                startActivitys(mContext,PublicBlogActivity.class,null);
                                break;
                            case "电商":
                                startActivitys(mContext,WebshopActivity.class,null);
                                break;
                            case "活动":
                                startActivitys(mContext,WonderfulCityActivity.class,null);
                                break;
                            default:
                                // Any unmatched name is handled as a generic column: its own name
                                // and id are passed as the name and infoId extras.
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("name",item.getName());
                                bundle2.putString("infoId",item.getId());
                                bundle2.putString("type","moreService");
                                startActivitys(mContext, VillageNewsActivity.class, bundle2);
                                break;
                        }
                    }
                });
            }
        };
        // Four icons per row.
        binding.rvHomeType.setLayoutManager(new GridLayoutManager(mContext, 4));
        binding.rvHomeType.setAdapter(typeAdapter);
    }


    //获取栏目
    private void getColumn(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("parentColumnId","587");
        OkBase ok = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnList, map);
        finalOkGo.request(ok, new Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean o) {
                if (o.getCode() == 1) {
                    // The field is pointed at the returned list and the adapter switched to it, so
                    // the initial empty list is dropped. On a non-1 code the grid stays as it was
                    // and the server message is shown in a toast.
                    listtype = o.getList();
                    typeAdapter.setNewData(listtype);
                }else {
                    FToast.show(mContext, o.getMsg());
                }
            }
        }, false);
    }
}
