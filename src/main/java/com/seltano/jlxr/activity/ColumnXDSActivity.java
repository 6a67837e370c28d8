/*
 * Lists the child columns of the parent column whose id comes in the intent extra "code", with a
 * title and an image per row. The adapter wraps a shared list that getColumn clears and refills,
 * and pull-to-refresh resets pageNoNum to 1 and fetches again. Tapping a row opens a web page
 * screen when the column has a web URL. Otherwise it opens a news list screen, passing the column
 * name, its id and the type "moreService".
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
import com.seltano.jlxr.databinding.ActivityXdsColumnBinding;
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

public class ColumnXDSActivity extends BaseActivity {

    ActivityXdsColumnBinding binding;
    /**
     * List shared with the adapter and updated in place by each successful fetch.
     */
    private List<ColumnBean.ColumnData> listNews = new ArrayList<>();
    private BaseQuickAdapter<ColumnBean.ColumnData, BaseViewHolder> adapter;
    /**
     * Stays at 1 in this class, so every successful response replaces the list instead of
     * appending.
     */
    private int pageNoNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_xds_column);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));

        initAdapter();
        // Called after initAdapter so the adapter and the spinner set up there are ready when the
        // reply comes back.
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
        // The parent column id is the only query value; a missing extra yields null.
        map.put("parentColumnId", getIntent().getStringExtra("code"));
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.columnList, map);
        finalOkGo.request(okBase, new Callback<ColumnBean>() {
            @Override
            public void onSuccess(ColumnBean o) {
                if (o.getCode() == 1) {
                    // Clearing at page 1 keeps a refresh from adding the same columns twice.
                    if (pageNoNum == 1) {
                        listNews.clear();
                    }
                    listNews.addAll(o.getList());
                    adapter.setNewData(listNews);
                } else {
                    FToast.show(mContext, o.getMsg());
                }
                // Both success and a rejected code stop the spinner here, and onFailed stops it
                // for failed requests.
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
                // The source row of the shared layout is hidden for column rows.
                helper.setVisible(R.id.ll_source, false);
                ImageView iv_img = helper.getView(R.id.iv_hd);
                // An empty image URL skips the load.
                if (!TextUtils.isEmpty(item.getUrl())) {
                    GlideUtil.intoDefault(mContext, item.getUrl(), iv_img);
                }

                helper.setOnClickListener(R.id.ll_hd, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A column without a web URL opens VillageNewsActivity with its name and
                        // id and the type "moreService". Unlike the image column screen path, no
                        // parent is read here.
                        if (TextUtils.isEmpty(item.getWebUrl())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("name", item.getName());
                            bundle.putString("infoId", item.getId());
                            bundle.putString("type",  "moreService");
                            startActivitys(mContext, VillageNewsActivity.class, bundle);
                        } else {
                            // A column with a web URL opens Html5Activity with the URL, title,
                            // image and id, plus an empty type.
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
        // The spinner starts before the first fetch and is turned off by the fetch callbacks.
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
