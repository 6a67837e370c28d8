/*
 * Shows a two-column grid of short-video entries, fetched page by page from the article list
 * endpoint for node "730", with pull-to-refresh and load-more. initAdapter sets up the grid, the
 * refresh listener and the load-more listener. Both listeners adjust pageNoNum and then call
 * getData, whose callback merges the page into listNews and tells the adapter whether more pages
 * remain. Tapping a cell opens ShortVideoPlayActivity with the entry's id.
 */
package com.seltano.jlxr.fragment.news;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.ShortVideoPlayActivity;
import com.seltano.jlxr.base.BaseFragment;
import com.seltano.jlxr.bean.NewBean;
import com.seltano.jlxr.bean.NewData;
import com.seltano.jlxr.databinding.FragmentShortVideoBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.BlurUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.view.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShortVideoFragment extends BaseFragment {

    /**
     * Backing list shared with the adapter: the adapter is built over this instance and setNewData
     * is handed the same one, so clearing or appending here is what the grid shows.
     */
    private List<NewBean> listNews = new ArrayList<>();
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    /**
     * 1-based page to request next. Refresh resets it to 1, load-more raises it, and a failed
     * later page lowers it again, so getData always sends the page currently in flight.
     */
    private int pageNoNum = 1;//页码
    FragmentShortVideoBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_short_video, container, false);
        initAdapter();
        return binding.getRoot();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_short_video, listNews) {
            @Override
            protected void convert(BaseViewHolder helper, NewBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_play_num, "浏览" + item.getViews() + "次");
                ImageView iv_img = helper.getView(R.id.iv_video);
                // An empty image URL clears the drawable, so a recycled cell does not keep the
                // previous entry's thumbnail.
                if (!TextUtils.isEmpty(item.getSmallImage())) {
                    GlideUtil.intoDefault(mContext, item.getSmallImage(), iv_img);
                } else {
                    iv_img.setImageDrawable(null);
                }
                RelativeLayout rl_video = helper.getView(R.id.rl_video);
                // Each cell is sized to half of the grid's current height, so two rows fill the
                // visible area. For example, a list 1200 px tall gives 600 px cells and caps the
                // thumbnail at 600 px.
                int height = binding.rvShortVideo.getHeight();
                ViewGroup.LayoutParams params = rl_video.getLayoutParams();
                params.height = height / 2;
                rl_video.setLayoutParams(params);
                iv_img.setMaxHeight(height/2);
               // The same image is loaded a second time as a bitmap, blurred, and set as the cell
               // container's background, giving a blurred backdrop behind the thumbnail.
               Glide.with(mContext).load(item.getSmallImage()).asBitmap().into(new ViewTarget<RelativeLayout, Bitmap>(rl_video) {
                   @Override
                   public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                       Bitmap bgbm = BlurUtil.doBlur(resource, 10, 5);

                       BitmapDrawable bitmapDrawable = new BitmapDrawable(bgbm);
                       rl_video.setBackground(bitmapDrawable);
                   }
               });
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        // The id is sent as a string under "infoId" for the play screen.
                        bundle.putString("infoId",item.getId()+"");
                        startActivitys(mContext,ShortVideoPlayActivity.class,bundle);
                    }
                });
            }
        };
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        // Adds the divider only when none is attached, so running this again on the same list
        // would not stack spacing.
        if (binding.rvShortVideo.getItemDecorationCount() == 0) {
            binding.rvShortVideo.addItemDecoration(new GridDividerItemDecoration(5, getResources().getColor(R.color.line_color)));
        }
        binding.rvShortVideo.setLayoutManager(layoutManager);
        binding.rvShortVideo.setAdapter(adapter);

        // Shows the spinner before the first load; both callbacks in getData turn it off.
        binding.srlShortVideo.setRefreshing(true);
        binding.srlShortVideo.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlShortVideo.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNoNum = 1;
                getData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances before requesting; onFailed steps back if this page cannot be loaded.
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
        HashMap<String, Object> map = new HashMap<>();
        map.put("nodeId", "730");
        // Requests 10 entries per page, at the page held in pageNoNum.
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(okBase, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData o) {
                // A first-page response replaces the list. This clear runs before the code check,
                // so a rejected first page leaves the grid empty.
                if (pageNoNum == 1) {
                    listNews.clear();
                }
                if (o.getCode() == 1) {
                    listNews.addAll(o.getList());
                    adapter.setNewData(listNews);
                    // Ends paging once the loaded count reaches the server's total. With a total
                    // of 25, pages of 10 give 10, 20 and then 25, and the third response calls
                    // loadMoreEnd.
                    if (listNews.size() == o.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, o.getMsg());
                }
                binding.srlShortVideo.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Only load-more failures roll back. If page 3 fails, the counter returns to 2, so
                // the next load-more asks for 3 again; a failed refresh keeps page 1.
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                binding.srlShortVideo.setRefreshing(false);
            }
        }, false);
    }
}
