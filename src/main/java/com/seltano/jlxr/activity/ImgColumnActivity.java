/*
 * Shows a column header taken from the intent (parent title, description and picture) above a
 * paged list of that column's articles. Pull-to-refresh resets to page 1 and the adapter's
 * load-more asks for the next page. Both go through getData, which shares pageNoNum and listNews
 * with them. The adapter comes from UserUtil.baseNewAdapter, which is handed the list the rows are
 * drawn from.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.NewBean;
import com.seltano.jlxr.bean.NewData;
import com.seltano.jlxr.databinding.ActivityImgColumnBinding;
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

/*图片栏目
 * A child column from ColumnActivity / ImgColumnFragment: its picture and name above the articles
 * of node infoId. Rows open through UserUtil.startNew; paged like MyLikeActivity.
 * */
public class ImgColumnActivity extends BaseActivity {
    ActivityImgColumnBinding binding;
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    private List<NewBean> listNews = new ArrayList<>();
    /**
     * The page last requested, counted from 1; load-more raises it first, and a failure lowers it
     * again so the same page is retried.
     */
    private int pageNoNum = 1;
    private String infoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_img_column);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.llBack.setOnClickListener(v -> finish());
        binding.llTitle.tvTitle.setText(getIntent().getStringExtra("parentTitle"));
        binding.tvContent.setText(getIntent().getStringExtra("titleContent"));
        GlideUtil.intoDefault(mContext, getIntent().getStringExtra("img"), binding.ivImg);
        infoId = getIntent().getStringExtra("infoId");
        // The adapter field is still null at this point; the helper's return value is what gets
        // kept.
        adapter = UserUtil.baseNewAdapter(adapter, listNews);
        binding.rvNews.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvNews.setAdapter(adapter);
        binding.srlNews.setRefreshing(true);
        binding.srlNews.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlNews.setOnRefreshListener(() -> {
            pageNoNum = 1;
            getData();
        });
        adapter.setOnLoadMoreListener(() -> {
            pageNoNum++;
            getData();
        });
        getData();
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", infoId);
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData data) {
                // A reply to page 1 empties the list first, so a refresh replaces the rows while
                // later pages append to them.
                if (pageNoNum == 1) {
                    listNews.clear();
                }
                if (data.getCode() == 1) {
                    listNews.addAll(data.getList());
                    adapter.setNewData(listNews);
                    // Loading ends when the rows held reach page.total: with 10 per page and a
                    // total of 15, page 2 brings 15 rows and stops further requests.
                    if (listNews.size() == data.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    // Redraws the rows even on an error code, so a refresh that cleared listNews
                    // shows the empty list rather than stale rows.
                    adapter.notifyDataSetChanged();
                    FToast.show(mContext, data.getMsg());
                }
                binding.srlNews.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // A failure on page 1 only stops the spinner and keeps the rows already shown.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                binding.srlNews.setRefreshing(false);
            }
        }, false);
    }
}
