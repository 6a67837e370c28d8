/*
 * Shows a paged two-column grid of short videos for the node whose id comes in the "infoId" extra,
 * with the "name" extra as the title. getData serves pull-to-refresh, load-more and sort changes;
 * pageNoNum and listNews are the shared state, and a failed page is rolled back so it can be asked
 * for again. Sort order lives in sequence, "B" or "D", and is set either from the two tabs or from
 * a popup under llRight; each change resets to page 1. While the popup is open, toggleBright dims
 * the window, and it brightens again on dismiss. Tapping a card opens ShortVideoPlayActivity with
 * that item's id.
 */
package com.seltano.jlxr.activity;

import android.animation.Animator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.NewBean;
import com.seltano.jlxr.bean.NewData;
import com.seltano.jlxr.databinding.ActivitySmallVideoBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.AnimUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.view.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmallVideoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds every page loaded so far. This same list object is given to the adapter.
     */
    private List<NewBean> listNews = new ArrayList<>();
    private BaseQuickAdapter<NewBean, BaseViewHolder> adapter;
    /**
     * Page numbers start at 1. Load-more raises the number before the request, and a failed
     * request lowers it again.
     */
    private int pageNoNum = 1;
    ActivitySmallVideoBinding binding;
    String infoId;
    /**
     * Sent as the "sequence" parameter. In this UI, "B" goes with the 时间 label and "D" with 点击量.
     */
    String sequence = "B";
    private TextView tv_1, tv_2;
    private PopupWindow mPopupWindow;
    private AnimUtil animUtil;

    /**
     * Current window alpha; 1 means fully bright.
     */
    private float bgAlpha = 1f;
    private static final long DURATION = 500;
    private static final float START_ALPHA = 0.7f;
    private static final float END_ALPHA = 1f;
    /**
     * Flipped at the end of each toggleBright animation, so calls alternate between dimming and
     * brightening. It starts false, so the first call dims.
     */
    private boolean bright = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_small_video);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        String name = getIntent().getStringExtra("name");
        infoId = getIntent().getStringExtra("infoId");
        binding.tvTitle.setText(name);
        binding.tvRight.setText("时　间");
        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.small_down);
        // setCompoundDrawables uses the drawable's bounds as given, so they must be set here or
        // the arrow would not show. The same 40×40 bounds are used wherever the arrow is swapped.
        drawable.setBounds(0, 0, 40, 40);
        binding.tvRight.setCompoundDrawables(null, null, drawable, null);
        binding.llRight.setOnClickListener(this);
        // initClick creates mPopupWindow and animUtil, which onClick uses later. initAdapter must
        // run before getData, because the response callback calls methods on the adapter.
        initClick();
        initAdapter();
        getData();
    }

    private void initClick() {
        mPopupWindow = new PopupWindow(this);
        animUtil = new AnimUtil();
        binding.llBack.setOnClickListener(v -> {
            finish();
        });
        // The tabs only change colours and never the popup's tvRight label, and the popup items
        // only change that label, so the two can show different orders.
        binding.tvTime.setOnClickListener(view -> {
            sequence = "B";
            pageNoNum = 1;
            getData();
            binding.tvTime.setTextColor(getResources().getColor(R.color.theme_color));
            binding.tvPlayNum.setTextColor(getResources().getColor(R.color.gray));
        });
        binding.tvPlayNum.setOnClickListener(view -> {
            sequence = "D";
            pageNoNum = 1;
            getData();
            binding.tvPlayNum.setTextColor(getResources().getColor(R.color.theme_color));
            binding.tvTime.setTextColor(getResources().getColor(R.color.gray));
        });
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_short_video, listNews) {
            @Override
            protected void convert(BaseViewHolder helper, NewBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_play_num, "浏览" + item.getViews() + "次");
                ImageView iv_img = helper.getView(R.id.iv_video);
                RelativeLayout rl_video = helper.getView(R.id.rl_video);
                GlideUtil.intoDefault(mContext, item.getSmallImage(), iv_img, item.getSmallImage());
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The id is turned into a String because ShortVideoPlayActivity reads
                        // "infoId" with getStringExtra.
                        bundle.putString("infoId", item.getId() + "");
                        startActivitys(mContext, ShortVideoPlayActivity.class, bundle);
                    }
                });
            }
        };
        // The staggered grid lets cards of different heights sit in two columns without gaps.
        binding.rvShortVideo.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The check stops a second divider from being added if this setup runs again on the same
        // RecyclerView.
        if (binding.rvShortVideo.getItemDecorationCount() == 0) {
            binding.rvShortVideo.addItemDecoration(new GridDividerItemDecoration(5, getResources().getColor(R.color.line_color)));
        }
        binding.rvShortVideo.setAdapter(adapter);
        binding.srlShortVideo.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        // Refresh asks for page 1 again; the old items are cleared only when that response
        // succeeds.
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
                // The counter is raised before the request; the callbacks undo this if the page
                // fails.
                pageNoNum++;
                getData();
            }
        });
    }

    /**
     * Builds the request from nodeId (the infoId extra), sequence, pageNoNum and a fixed page size
     * of 10.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("nodeId", infoId);
        map.put("sequence", sequence);
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);

        OkBase request = OkBaseUtil.getOkBase("get", Constant.URL.Api.ARTICLE_LIST, map);
        finalOkGo.request(request, new Callback<NewData>() {
            @Override
            public void onSuccess(NewData o) {
                // Page 1 is cleared only on success, so an error response on refresh keeps the
                // list.
                if (o.getCode() == 1) {
                    if (pageNoNum == 1) listNews.clear();
                    listNews.addAll(o.getList());
                    adapter.setNewData(listNews);
                    // Paging ends once the loaded count reaches the server total. For example, with
                    // a total of 23, pages of 10, 10 and 3 reach 23 and loading stops.
                    if (listNews.size() >= o.getPage().getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    // Only load-more is rolled back. For example, if page 3 fails, pageNoNum
                    // returns to 2, so the next load-more asks for page 3 again. A failed page 1
                    // just shows the message.
                    if (pageNoNum > 1) {
                        pageNoNum--;
                        adapter.loadMoreFail();
                    }
                    FToast.show(mContext, o.getMsg());
                }
                // The refresh spinner is stopped for both success and error codes.
                binding.srlShortVideo.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pageNoNum > 1) {
                    pageNoNum--;
                    adapter.loadMoreFail();
                }
                binding.srlShortVideo.setRefreshing(false);
            }
        }, false);
    }

    /**
     * Inflates a new content view on every call, so tv_1 and tv_2 are looked up and given
     * listeners again each time. The dismiss listener brightens the window and puts the down arrow
     * back.
     */
    private void showPop() {
        mPopupWindow.setContentView(LayoutInflater.from(this).inflate(R.layout.pop_add, null));
        mPopupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置背景
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Dropped below llRight, shifted 100 px to the left.
        mPopupWindow.showAsDropDown(binding.llRight, -100, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                toggleBright();
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.small_down);
                drawable.setBounds(0, 0, 40, 40);
                binding.tvRight.setCompoundDrawables(null, null, drawable, null);
            }
        });
        tv_1 = mPopupWindow.getContentView().findViewById(R.id.tv_1);
        tv_2 = mPopupWindow.getContentView().findViewById(R.id.tv_2);
        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
    }

    /**
     * The animator always runs from 0.7 to 1 over 500 ms. When bright is false, alpha is 1.7 minus
     * progress, so it runs from 1 down to 0.7 (at progress 0.8, alpha is 0.9). When bright is
     * true, alpha follows progress, from 0.7 up to 1.
     */
    private void toggleBright() {
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                bgAlpha = bright ? progress : (START_ALPHA + END_ALPHA) - progress;
                backgroundAlpha(bgAlpha);
            }
        });
        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                bright = !bright;
            }
        });
        animUtil.startAnimator();
    }

    /**
     * Sets the alpha of this activity's own window and adds FLAG_DIM_BEHIND on every frame of the
     * animation.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Handles llRight as well as the popup's tv_1 and tv_2, which showPop registers with this same
     * listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_right:
                showPop();
                // Dimming starts together with the popup. Dismissing the popup calls toggleBright
                // again, which brightens.
                toggleBright();
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.small_up);
                drawable.setBounds(0, 0, 40, 40);
                binding.tvRight.setCompoundDrawables(null, null, drawable, null);
                break;

            case R.id.tv_1:
                sequence = "B";
                pageNoNum = 1;
                getData();
                // Dismissing fires the popup's dismiss listener, which brightens the window and
                // swaps the arrow back to point down.
                mPopupWindow.dismiss();
                binding.tvRight.setText("时　间");
                break;

            case R.id.tv_2:
                sequence = "D";
                pageNoNum = 1;
                getData();
                binding.tvRight.setText("点击量");
                mPopupWindow.dismiss();
                break;
            default:
                break;
        }
    }

}
