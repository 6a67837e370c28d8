/*
 * Lists the child columns of a parent column whose id arrives as the intent extra "code", one row
 * per column with a title and an image. onCreate builds the adapter around the shared list before
 * the first fetch, so each response only has to refill that list. Pull-to-refresh resets pageNoNum
 * to 1 and fetches again, which clears the list before the new items are added. Tapping a row
 * opens an image column screen when the column has no web URL, or a web page screen otherwise.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.ColumnBean;
import com.seltano.jlxr.databinding.ActivityColumnBinding;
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

public class ColumnActivity extends BaseActivity {

    ActivityColumnBinding binding;
    /**
     * Backing list shared with the adapter. getColumn clears and refills it in place.
     */
    private List<ColumnBean.ColumnData> listNews = new ArrayList<>();
    private BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder> adapter;
    /**
     * Only the value 1 is ever assigned here. At 1 it makes each successful response replace the
     * list rather than append to it.
     */
    private int pageNoNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_column);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));

        initAdapter();
        // Runs after initAdapter so the adapter exists when the response arrives, and the
        // callbacks stop the spinner that initAdapter starts.
        getColumn();
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void getColumn() {
        final HashMap<String, Object> map = new HashMap<>();
        // Only the parent column id is sent. If the extra is missing, getStringExtra returns null
        // and null goes into the map.
        map.put("parentColumnId", getIntent().getStringExtra("code"));
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnList, map);
        finalOkGo.request(okBase, new Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean o) {
                if (o.getCode() == 1) {
                    // With pageNoNum at 1 the old rows are dropped first, so a refresh does not
                    // duplicate entries.
                    if (pageNoNum == 1) {
                        listNews.clear();
                    }
                    listNews.addAll(o.getList());
                    adapter.setNewData(listNews);
                } else {
                    FToast.show(mContext, o.getMsg());
                }
                // The spinner is stopped after both a success and a non-1 code, and onFailed stops
                // it too, so every reply path ends the refresh.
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
        adapter = new BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder>(
                R.layout.item_index_zt, listNews) {

            @Override
            protected void convert(BaseViewHolder helper, ColumnBean.ColumnData item) {
                helper.setText(R.id.tv_hd_title, item.getName());
                // The source row of the shared item layout is hidden for columns.
                helper.setVisible(R.id.ll_source, false);
                ImageView iv_img = helper.getView(R.id.iv_hd);
                // No image load is started when the URL is empty.
                if (!TextUtils.isEmpty(item.getUrl())) {
                    GlideUtil.intoDefault(mContext, item.getUrl(), iv_img);
                }

                helper.setOnClickListener(R.id.ll_hd, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Columns without a web URL open the image column screen with the parent's
                        // name, this column's name, its id as a string and its image. This branch
                        // calls getParent(), so a null parent throws here.
                        if (TextUtils.isEmpty(item.getWebUrl())){
                            Bundle bundle = new Bundle();
                            bundle.putString("parentTitle", item.getParent().getName());
                            bundle.putString("titleContent", item.getName());
                            bundle.putString("infoId", item.getId() + "");
                            bundle.putString("img", item.getUrl());
                            startActivitys(mContext, ImgColumnActivity.class, bundle);
                        }else {
                            // Columns with a web URL open Html5Activity with the URL, name, image
                            // and id, and pass an empty type.
                            Bundle bundle =new Bundle();
                            bundle.putString("url", item.getWebUrl());
                            bundle.putString("title", item.getName());
                            bundle.putString("imgUrl", item.getUrl());
                            bundle.putString("id", item.getId() + "");
                            bundle.putString("type", "");
                            startActivitys(mContext, Html5Activity.class, bundle);
                        }
                    }
                });
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rvNews.setLayoutManager(layoutManager);
        binding.rvNews.setAdapter(adapter);
        // Shows the spinner before the first fetch finishes; the request callbacks turn it off.
        binding.srlNews.setRefreshing(true);
        binding.srlNews.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlNews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNoNum = 1;
                getColumn();
            }
        });

    }

}
