/*
 * Displays papers in a two-column grid with the same page-by-page loading as the article list. The
 * adapter is created before the first request is sent. Unlike the article list, the refresh
 * spinner is not switched on for that first load. Tapping a paper reports its id through
 * `UserUtil.paperNum` and then opens `Html5Activity` with the paper's details in a bundle.
 * `pageNoNum` is shared by refresh, load-more and the response handler, which steps it back when a
 * later page fails.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.PaperBean;
import com.seltano.jlxr.databinding.ActivityPaperListBinding;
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

public class PaperListActivity extends BaseActivity {
    ActivityPaperListBinding binding;
    private String name;
    /**
     * Backing list handed to `dataAdapter`; `getData` clears it and appends to it in place, so the
     * adapter and this field always refer to the same instance.
     */
    ArrayList<PaperBean.ListBean> list=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_paper_list);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));

        name = getIntent().getStringExtra("name");
        binding.llTitle.tvTitle.setText(name);
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        initAdapter();
        getData();
    }

    BaseQuickAdapter<PaperBean.ListBean, BaseViewHolder> dataAdapter;

    private void initAdapter() {
        dataAdapter = new BaseQuickAdapter<PaperBean.ListBean, BaseViewHolder>(R.layout.item_paper, list) {
            @Override
            protected void convert(BaseViewHolder helper, PaperBean.ListBean item) {
                helper.setText(R.id.tv_name,item.getName());
                ImageView iv_media = helper.getView(R.id.iv_media);
                // The cover is only loaded when its URL is non-empty; otherwise the view is left
                // as it is.
                if (!TextUtils.isEmpty(item.getCover())) {
                    GlideUtil.intoDefault(mContext,item.getCover(), iv_media);
                }
                helper.setOnClickListener(R.id.ll_paper, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The id is reported before navigation. String concatenation turns the
                        // numeric id into the string form used for both the report and the bundle.
                        UserUtil.paperNum(finalOkGo, ""+item.getId());
                        Bundle mBundle = new Bundle();
                        // The paper's video field travels under the key `url`, with type fixed at
                        // "6", so `Html5Activity` receives it as the page to open.
                        mBundle.putString("url", item.getVideo());
                        mBundle.putString("title", item.getName());
                        mBundle.putString("imgUrl", item.getCover());
                        mBundle.putString("id", ""+item.getId());
                        mBundle.putString("type", "6");
                        startActivitys(mContext, Html5Activity.class, mBundle);
                    }
                });
            }
        };

        // Two spans per row, so items fill the grid left then right.
        binding.rvMedia.setLayoutManager(new GridLayoutManager(mContext,2));
        binding.rvMedia.setAdapter(dataAdapter);

        binding.srlMedia.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlMedia.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNoNum = 1;
                getData();
            }
        });

        dataAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNoNum++;
                getData();
            }
        });
    }

    private int pageNoNum = 1;

    /**
     * Requests page `pageNoNum` with 10 items per page.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum",10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.paperMore, map);
        finalOkGo.request(okBase, new Callback<PaperBean>() {
            @Override
            public void onSuccess(PaperBean o) {
                // The clear happens before the `code` check, so even a rejected first-page reply
                // empties the grid.
                if (pageNoNum == 1) {
                    list.clear();
                }
                if (o.getCode() == 1) {
                    list.addAll(o.getList());
                    dataAdapter.setNewData(list);
                    // End of data is reached when the accumulated count equals the server total.
                    // For example, a total of 15 yields 10, then 15, and the second page calls
                    // `loadMoreEnd`.
                    if (list.size()==o.getPage().getTotal()){
                        dataAdapter.loadMoreEnd();
                    }else {
                        dataAdapter.loadMoreComplete();
                    }
                } else {
                    // A rejected later page steps the counter back, so the next load-more retries
                    // it. A rejected first page instead pushes the cleared list to the adapter so
                    // the grid shows empty.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        dataAdapter.loadMoreFail();
                    } else {
                        dataAdapter.setNewData(list);
                    }
                    FToast.show(mContext, o.getMsg());
                }
                binding.srlMedia.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Transport failures roll back the same way as rejected pages, but on page 1 the
                // existing list is kept as it is.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    dataAdapter.loadMoreFail();
                }
                binding.srlMedia.setRefreshing(false);
            }
        }, true);
    }
}
