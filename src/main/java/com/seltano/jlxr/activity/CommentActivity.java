/*
 * Shows the list titled "我的评论" as pages of 10 comments, with pull-to-refresh and load-more.
 * pageNoNum is the shared page cursor. Refresh resets it to 1, load-more increments it before
 * fetching, and a failed or rejected load-more rolls it back so the same page is requested again.
 * Each row shows the stored head image, the commenter's name, a shortened date, the related item's
 * image and title, and the comment text.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.CommentListBean;
import com.seltano.jlxr.databinding.ActivityCommentBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentActivity extends BaseActivity {

    ActivityCommentBinding binding;
    /**
     * Backing list shared with the adapter. Later pages are appended to it, and a page-1 reply
     * clears it first.
     */
    private List<CommentListBean.ListBean> commentBean = new ArrayList<>();
    /**
     * Page to request next, starting at 1.
     */
    private int pageNoNum = 1;
    private BaseQuickAdapter<CommentListBean.ListBean, BaseViewHolder> adapter_comment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding  = DataBindingUtil.setContentView(this, R.layout.activity_comment);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llTitle.tvTitle.setText("我的评论");
        initAdapter();
        getData();
    }

    private void initAdapter() {
        adapter_comment = new BaseQuickAdapter<CommentListBean.ListBean, BaseViewHolder>(R.layout.item_comment_list, commentBean) {

            @Override
            protected void convert(BaseViewHolder helper, final CommentListBean.ListBean item) {
                // Every row uses the same head image, read from SpUtil under "headImg", rather
                // than a value from the comment.
                GlideUtil.intoHeadImg(mContext, SpUtil.getString("headImg"), helper.getView(R.id.iv_headSrc));
                helper.setText(R.id.tv_name, item.getRealName());
                try {
                    // Relative times containing the hours marker are shown as they are. Other
                    // dates show characters 5–9, e.g. "yyyy-MM-dd HH:mm" becomes "MM-dd". A string
                    // shorter than 10 characters throws, the exception is caught, and the date
                    // view is cleared.
                    if (item.getCreationDate().contains("小时")) {
                        helper.setText(R.id.tv_date, item.getCreationDate());
                    } else {
                        helper.setText(R.id.tv_date, item.getCreationDate().substring(5, 10));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    helper.setText(R.id.tv_date, "");
                }
                GlideUtil.intoDefault(mContext, item.getInfoImage(), helper.getView(R.id.iv_new_img));
                helper.setText(R.id.tv_text, item.getText());
                helper.setText(R.id.tv_content, item.getTitle());
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rvComment.setLayoutManager(layoutManager);
        binding.rvComment.setAdapter(adapter_comment);
        // The spinner is shown for the first load, and every getData callback path turns it off.
        binding.srlComment.setRefreshing(true);
        binding.srlComment.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlComment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, so onSuccess clears the list before adding rows.
                pageNoNum = 1;
                getData();
            }
        });
        adapter_comment.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is incremented before the request, and the callbacks undo it if that
                // page fails.
                pageNoNum++;
                getData();
            }
        });
    }
    /**
     * 我的评论
     */
    private void getData() {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("ip", Utils.getIPAddress(mContext));
        map.put("pageNoNum", pageNoNum);
        // Page size 10 is fixed. Together with the server total it decides when load-more ends.
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.commentList, map);
        finalOkGo.request(okBase, new Callback<CommentListBean>() {
            @Override
            public void onSuccess(CommentListBean o) {
                // Clearing happens before the code check, so a rejected page-1 reply leaves the
                // list empty rather than showing the old rows.
                if (pageNoNum == 1) {
                    commentBean.clear();
                    adapter_comment.notifyDataSetChanged();
                }
                if (o.getCode() == 1) {
                    commentBean.addAll(o.getList());
                    adapter_comment.setNewData(commentBean);
                    // Load-more stops once the accumulated count reaches the server total, e.g.
                    // total 23 is reached by pages of 10, 10 and 3, or a page comes back empty.
                    // Until then each page only completes the current load.
                    if (commentBean.size() >= o.getPage().getTotal() || o.getList().isEmpty()) {
                        adapter_comment.loadMoreEnd();
                    } else {
                        adapter_comment.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, o.getMsg());
                    // Only load-more pages roll back. For example, a rejected page 3 sets
                    // pageNoNum back to 2, so the next scroll asks for page 3 again. Page 1 has
                    // nothing to roll back to.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter_comment.loadMoreFail();
                    }
                }
                // Runs after both outcomes, so a refresh spinner never stays on after a reply.
                binding.srlComment.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Network failures get the same rollback as rejected pages, so a failed page is
                // retried on the next load-more.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter_comment.loadMoreFail();
                }
                binding.srlComment.setRefreshing(false);
            }
        }, false);
    }
}
