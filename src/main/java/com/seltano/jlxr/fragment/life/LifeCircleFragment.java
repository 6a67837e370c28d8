/*
 * Shows the life-circle feed: a header of four shortcuts above a paged list of posts loaded from
 * circlesList, ten per page. Rows show text, an avatar, a video cover or a three-column image grid
 * depending on the post type, plus comment and like counts taken from list sizes. onCreateView
 * loads the first page itself, pull-to-refresh resets to page 1, load-more raises the page, and
 * failed later pages go back one page through onPageLoadFailed. Opening a post, publishing and
 * most shortcuts first check the saved login flag and send logged-out users to LoginActivity. A
 * RESULT_OK return from the detail screen reloads the feed from page 1.
 */
package com.seltano.jlxr.fragment.life;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.CitylifeActivity;
import com.seltano.jlxr.activity.HuoDongActivity;
import com.seltano.jlxr.activity.LifeCircleDetailActivity;
import com.seltano.jlxr.activity.LifeVideoPlayActivity;
import com.seltano.jlxr.activity.LoginActivity;
import com.seltano.jlxr.activity.MyPhotoListActivity;
import com.seltano.jlxr.activity.PushCircleActivity;
import com.seltano.jlxr.activity.RegisterVolunteersActivity;
import com.seltano.jlxr.activity.SpeakActivity;
import com.seltano.jlxr.base.BaseFragment;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.bean.ImgsBean;
import com.seltano.jlxr.bean.LifeBean;
import com.seltano.jlxr.databinding.FragmentGovernmentBinding;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.UserUtil;
import com.seltano.jlxr.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LifeCircleFragment extends BaseFragment {
    /**
     * Bound to the fragment_government layout, which supplies the llRight, rvLife and srlLife
     * views used below.
     */
    private FragmentGovernmentBinding binding;

    private BaseQuickAdapter<LifeBean.Lifedata, BaseViewHolder> lifeAdapter;
    /**
     * Backing list of lifeAdapter; any page-1 reply empties it, and each successful page is
     * appended.
     */
    private List<LifeBean.Lifedata> listLife = new ArrayList();
    private int pageNoNum = 1;
    /**
     * Request code for the detail screen; onActivityResult matches it before reloading.
     */
    private int REQUSET = 999;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_government, container, false);

        // initAdapter runs before getData so lifeAdapter exists when the reply callback uses it.
        initAdapter();
        binding.llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpUtil.getBoolean("is_login")) {
                    // Publishing needs the login flag and then the UserUtil.isRove callback, the
                    // same gate as the city-life publish button.
                    UserUtil.isRove(mContext, finalOkGo, () -> {
                        startActivitys(mContext, PushCircleActivity.class, null);
                    });
                }else {
                    startActivitys(mContext, LoginActivity.class, null);
                }
            }
        });
        // The first page is requested here on every view creation; lazyLoadData does nothing in
        // this class.
        getData();
        return binding.getRoot();
    }

    private BaseQuickAdapter<ImgsBean, BaseViewHolder> imgAdapter;

    private void initAdapter() {
        lifeAdapter = new BaseQuickAdapter<LifeBean.Lifedata, BaseViewHolder>(R.layout.item_life_circle, listLife) {
            @Override
            protected void convert(BaseViewHolder helper, LifeBean.Lifedata item) {
                TextView tv_title = helper.getView(R.id.tv_title);
                FrameLayout fl_video = helper.getView(R.id.fl_video);
                RecyclerView rv_img = helper.getView(R.id.rv_img);
                // 1.视频 0.照片
                tv_title.setVisibility(TextUtils.isEmpty(item.getContent()) ? View.GONE : View.VISIBLE);
                // Type 1 shows only the video frame and type 0 only the image grid; any other type
                // hides both.
                fl_video.setVisibility(item.getType() == 1 ? View.VISIBLE : View.GONE);
                rv_img.setVisibility(item.getType() == 0 ? View.VISIBLE : View.GONE);

                // Every row dereferences getVoteMarks() here and getComments() below, so items
                // must carry both; isPraiscCheck picks the liked or unliked icon.
                helper.setImageResource(R.id.iv_zan, item.getVoteMarks().isPraiscCheck() ? R.mipmap.collect : R.mipmap.life_dz);
                // 头像
                ImageView iv_head = helper.getView(R.id.iv_head);
                GlideUtil.intoDefault(mContext, item.getCirclesIcon(), iv_head);

                helper.setText(R.id.tv_title, item.getContent());
                helper.setText(R.id.tv_name, item.getCirclesUsername());
                helper.setText(R.id.tv_time, item.getBeforeDate());
                helper.setText(R.id.tv_tag, item.getCirclesBio());

                // Counts come from list sizes, so three comments show "3"; appending "" makes a
                // String, so the CharSequence setText is used instead of the resource-id overload.
                helper.setText(R.id.tv_comment_num, item.getComments().size() + "");
                helper.setText(R.id.tv_dz_num, item.getVoteMarks().getPraiseData().size() + "");

                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logged-in taps open the detail for a result so that a RESULT_OK return
                        // reloads the feed; logged-out taps go to login.
                        if (SpUtil.getBoolean("is_login")) {
                            Intent intent = new Intent();
                            intent.putExtra("id",item.getId() + "");
                            intent.setClass(mContext, LifeCircleDetailActivity.class);
                            startActivityForResult(intent, REQUSET);
                        }else {
                            startActivitys(mContext, LoginActivity.class, null);
                        }
                    }
                });

                // The cover is loaded only when the post has a video URL.
                if (!TextUtils.isEmpty(item.getVideoUrl())) {
                    GlideUtil.intoDefault(mContext, item.getVideoImg(), helper.getView(R.id.video));
                }

                // The click is set on every row, but the frame is hidden unless the type is 1.
                helper.setOnClickListener(R.id.fl_video, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", item.getVideoUrl());
                        startActivitys(mContext, LifeVideoPlayActivity.class, bundle);
                    }
                });
                // A new image adapter is made per bind; the inner item is named item1 so the click
                // below can still reach the outer post's full image list as item.
                imgAdapter = new BaseQuickAdapter<ImgsBean, BaseViewHolder>(R.layout.item_life_img, item.getImgUrls()) {
                    @Override
                    protected void convert(BaseViewHolder helper, ImgsBean item1) {
                        ImageView iv_huodong = helper.getView(R.id.iv_huodong);
                        GlideUtil.intoDefault(mContext, item1.getImage().trim(), iv_huodong);
                        helper.setOnClickListener(R.id.iv_huodong, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                // The viewer starts at the tapped thumbnail. It receives the
                                // post's whole image list.
                                bundle.putInt("currentPosition", helper.getAdapterPosition());

                                bundle.putParcelableArrayList("img", item.getImgUrls());
                                startActivitys(mContext, MyPhotoListActivity.class, bundle);
                            }
                        });
                    }
                };
                // Three columns per grid row, so seven images take three rows.
                rv_img.setLayoutManager(new GridLayoutManager(mContext, 3));
                rv_img.setAdapter(imgAdapter);
            }
        };

        binding.rvLife.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvLife.setAdapter(lifeAdapter);

        binding.srlLife.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        binding.srlLife.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset to page 1, so the reply clears listLife before adding.
                pageNoNum = 1;
                getData();
            }
        });
        lifeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request; onPageLoadFailed lowers it back if this page fails.
                pageNoNum++;
                getData();
            }
        });
        // Inflated with no parent and added as the adapter header, so the four shortcuts scroll
        // with the posts.
        View layout_life_head = getLayoutInflater().inflate(R.layout.layout_life_head, null);
        lifeAdapter.addHeaderView(layout_life_head);

        // Shortcut 1 needs login and the isRove callback, shortcuts 2 and 3 need only login, and
        // shortcut 4 has no check.
        layout_life_head.findViewById(R.id.ll_task1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpUtil.getBoolean("is_login")) {
                    UserUtil.isRove(mContext, finalOkGo, () -> {
                        startActivitys(mContext, SpeakActivity.class, null);
                    });
                }else {
                    startActivitys(mContext,LoginActivity.class,null);
                }
            }
        });
        layout_life_head.findViewById(R.id.ll_task2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpUtil.getBoolean("is_login")) {
                    startActivitys(mContext, HuoDongActivity.class, null);
                }else {
                    startActivitys(mContext,LoginActivity.class,null);
                }

            }
        });

        layout_life_head.findViewById(R.id.ll_task3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpUtil.getBoolean("is_login")) {
                    startActivitys(mContext, RegisterVolunteersActivity.class, null);
                }else {
                    startActivitys(mContext,LoginActivity.class,null);
                }

            }
        });

        layout_life_head.findViewById(R.id.ll_task4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivitys(mContext, CitylifeActivity.class, null);
            }
        });
    }

    /**
     * Left empty because onCreateView already loads the first page.
     */
    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the detail screen reloads. It restarts from page 1, so the
        // list is cleared first.
        if (requestCode==REQUSET&&resultCode==Activity.RESULT_OK){
            pageNoNum = 1;
            getData();
        }
    }

    /**
     * Same paging rules as the city-life list: 10 per page, and paging ends when the count reaches
     * the server total or a page comes back empty.
     */
    private void getData() {
        // Unlike the city-life list, no classify filter is sent.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNoNum", pageNoNum);
        map.put("pageSizeNum", 10);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.circlesList, map);
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<LifeBean>() {
            @Override
            public void onSuccess(LifeBean o) {
                // The page-1 clear runs before the code check, and there is no page snapshot, so
                // each reply is applied to whatever pageNoNum is when it arrives.
                if (pageNoNum == 1) {
                    listLife.clear();
                }
                if (o.getCode() == 1) {
                    listLife.addAll(o.getList());
                    lifeAdapter.setNewData(listLife);
                    // Only an empty page ends paging early. For example, with a total of 25, a
                    // page 3 of 3 items leaves 23 items, so load-more stays open and page 4 is
                    // requested.
                    if (listLife.size() >= o.getPage().getTotal() || o.getList().isEmpty()) {
                        lifeAdapter.loadMoreEnd();
                    } else {
                        lifeAdapter.loadMoreComplete();
                    }
                } else {
                    FToast.show(mContext, o.getMsg());
                    // Error codes and network failures share the same rollback.
                    onPageLoadFailed();
                }
                binding.srlLife.setRefreshing(false);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                onPageLoadFailed();
                binding.srlLife.setRefreshing(false);
            }
        }, false);
    }

    /**
     * Only later pages roll back: page 3 failing sets pageNoNum to 2 so the next load-more retries
     * page 3; after a page-1 failure the callers only stop the spinner.
     */
    private void onPageLoadFailed() {
        if (pageNoNum > 1) {
            pageNoNum--;
            lifeAdapter.loadMoreFail();
        }
    }

    private void setZan(String id, String oper) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("circlesId", id);
        map.put("ip", Utils.getIPAddress(mContext));
        map.put("oper", oper);

        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.praiseCirclesSave, map);
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
            }
        }, false);
    }
}
