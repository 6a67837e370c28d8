/*
 * Shows one life-circle post identified by the "id" extra, with its likes and comments. getDetail
 * loads the post. Only on success does setData fill the header and either the video cover or the
 * image grid, and then the like names and the comment list are fetched. The adapters from
 * initAdapter must exist before that response is handled, because setData and getCommentList push
 * data into them. Tapping like sends Y or N through setZan and reloads the likes, and a logged-in
 * user's comment is posted from KeyMapDailog, which closes and reloads the comments on success.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.bean.ImgsBean;
import com.seltano.jlxr.bean.LifeBean;
import com.seltano.jlxr.bean.LifeDetailBean;
import com.seltano.jlxr.bean.LifeDetailCommentBean;
import com.seltano.jlxr.bean.ZanListBean;
import com.seltano.jlxr.databinding.ActivityLifeCircleDetailBinding;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.UserUtil;
import com.seltano.jlxr.util.Utils;
import com.seltano.jlxr.view.KeyMapDailog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LifeCircleDetailActivity extends BaseActivity {
    ActivityLifeCircleDetailBinding binding;
    /**
     * Post id taken from the launching intent; every request on this screen sends it as circlesId
     * or infoId.
     */
    String id;

    /**
     * Replaced by the server's list in setData. The image click handler reads this field, so the
     * viewer gets the current list.
     */
    private ArrayList<ImgsBean> listImg = new ArrayList<>();
    private BaseQuickAdapter<ImgsBean, BaseViewHolder> imgAdapter;

    private BaseQuickAdapter<LifeBean.commentBean, BaseViewHolder> adapter_comment;
    /**
     * Replaced on each comment reload and handed to adapter_comment.
     */
    private List<LifeBean.commentBean> commentBean= new ArrayList<>();
    /**
     * Kept as a field so submitComment's callback can hide its progress and dismiss it.
     */
    private KeyMapDailog dailog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_life_circle_detail);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        binding.llTitle.tvTitle.setText("详情");
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        id = getIntent().getStringExtra("id");
        UserUtil.publicSet(finalOkGo, binding.llComment, binding.llCommentList, null, null);
        getDetail(id);
        initAdapter();
        initclick();
    }


    private void initclick() {
        binding.llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to LoginActivity instead of getting the input dialog.
                if (SpUtil.getBoolean("is_login")) {
                    dailog = new KeyMapDailog(LifeCircleDetailActivity.this, "我来说两句", new KeyMapDailog.SendBackListener() {
                        @Override
                        public void sendBack(String inputText) {
                            submitComment(inputText);
                        }
                    });
                    dailog.show(getSupportFragmentManager(), "55");
                } else {
                    startActivitys(mContext, LoginActivity.class, null);
                }

            }
        });
    }

    private void initAdapter() {
        imgAdapter = new BaseQuickAdapter<ImgsBean, BaseViewHolder>(R.layout.item_life_img, listImg) {

            @Override
            protected void convert(final BaseViewHolder helper, ImgsBean item) {
                ImageView iv_huodong = helper.getView(R.id.iv_huodong);//活动图片
                // The URL is trimmed before loading, so surrounding whitespace from the server
                // does not break the request.
                GlideUtil.intoDefault(mContext, item.getImage().trim(), iv_huodong);
                helper.setOnClickListener(R.id.iv_huodong, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The full list and the tapped position let the viewer open on the image
                        // that was tapped.
                        bundle.putParcelableArrayList("img",listImg );
                        bundle.putInt("currentPosition", helper.getAdapterPosition());
                        startActivitys(mContext, MyPhotoListActivity.class, bundle);
                    }
                });
            }
        };
        // Images are laid out in a three-column grid.
        binding.rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.rvImg.setAdapter(imgAdapter);
        //评论
        adapter_comment = new BaseQuickAdapter<LifeBean.commentBean, BaseViewHolder>(R.layout.item_comment_life, commentBean) {

            @Override
            protected void convert(BaseViewHolder helper, LifeBean.commentBean item) {
                helper.setText(R.id.tv_name, item.getUsername() + ":");
                helper.setText(R.id.tv_content, item.getText());
            }
        };
        binding.rvComment.setHasFixedSize(true);
        // With nested scrolling off, the comment list does not scroll by itself inside the page.
        binding.rvComment.setNestedScrollingEnabled(false);
        binding.rvComment.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvComment.setAdapter(adapter_comment);
    }

    private void getDetail(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("circlesId", id);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.circlesDetails, map);
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<LifeDetailBean>() {
            @Override
            public void onSuccess(LifeDetailBean o) {
                // Likes and comments are fetched only after the post itself loads with code 1; any
                // other result leaves the page unfilled.
                if (o.getCode() == 1) {
                    setData(o.getData());
                    getZan(id);
                    getCommentList();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);

            }
        }, false);
    }

    private void setData(final LifeDetailBean.LifedetailData data) {
        // The title is hidden when the content is empty. Type 1 shows only the video cover and
        // type 0 only the image grid; any other type hides both.
        binding.tvTitle.setVisibility(TextUtils.isEmpty(data.getContent()) ? View.GONE : View.VISIBLE);
        binding.flVideo.setVisibility(data.getType() == 1 ? View.VISIBLE : View.GONE);
        binding.rvImg.setVisibility(data.getType() == 0 ? View.VISIBLE : View.GONE);

        GlideUtil.intoDefault(mContext, data.getCirclesIcon(), binding.ivHead);
        binding.tvTitle.setText(data.getContent());
        binding.tvName.setText(data.getCirclesUsername());
        binding.tvTime.setText(data.getBeforeDate());
        binding.tvTag.setText(data.getCirclesBio());
        GlideUtil.intoDefault(mContext, data.getVideoImg(), binding.video);
        binding.flVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", data.getVideoUrl());
                startActivitys(mContext, LifeVideoPlayActivity.class, bundle);
            }
        });
        // The image list comes from the detail response rather than a separate request.
        listImg = data.getImgUrls();
        imgAdapter.setNewData(listImg);
    }

    private void getZan(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("circlesId", id);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.praiseCirclesList, map);
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<ZanListBean>() {
            @Override
            public void onSuccess(ZanListBean o) {
                if (o.getCode() == 1) {
                    setZantext(o.getData());
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);

            }
        }, false);
    }

    /**
     * Joins the liker names with a full-width comma; for example, ["A","B","C"] becomes A，B，C, and
     * an empty list hides the row. The click handler captures this data, so after each reload the
     * next tap sends N (cancel) if the post is currently liked and Y otherwise.
     */
    private void setZantext(final LifeBean.VoteMarksBean data) {
        StringBuffer resultBuffer = new StringBuffer();
        binding.llZanList.setVisibility(data.getPraiseData().size() > 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < data.getPraiseData().size(); i++) {
            String result = data.getPraiseData().get(i);
            if (i == 0) {
                resultBuffer.append(result);
            } else {
                resultBuffer.append("，" + result);
            }
        }
        binding.ivZan.setImageResource(data.isPraiscCheck() ? R.mipmap.collect : R.mipmap.life_dz);
        binding.tvDzNum.setText(data.isPraiscCheck() ? "取消" : "赞");
        binding.tvZan.setText(resultBuffer.toString());
        binding.llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setZan(data.isPraiscCheck() ? "N" : "Y");
            }
        });
    }

    private void submitComment(String content) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("infoId", id);
        map.put("ip", Utils.getIPAddress(mContext));
        map.put("text", content);
        // Type "1" is sent with each comment posted from this screen.
        map.put("type", "1");
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.submitComment, map);
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
                // The dialog is closed and the list reloaded only on success. On failure the
                // dialog stays open and the server's message is shown.
                dailog.hideProgressdialog();
                if (o.getCode() == 1) {
                    dailog.dismiss();
                    getCommentList();
                } else {
                    FToast.show(mContext, o.getMsg());
                }
            }
        }, false);
    }

    private void getCommentList() {
        HashMap<String,Object>map=new HashMap<>();
        map.put("circlesId",id);
        OkBase okBase=OkBaseUtil.getOkBase("get",Constant.URL.Api.commentCirlesList,map);
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<LifeDetailCommentBean>() {
            @Override
            public void onSuccess(LifeDetailCommentBean o) {
                if (o.getCode()==1){
                    // The whole list is replaced rather than appended, so a reload after posting
                    // shows the server's current comments.
                    commentBean=o.getList();
                    adapter_comment.setNewData(commentBean);
                }
            }
        },false);
    }

    /**
     * On code 1 the likes are fetched again, so the icon, the label and the names reflect the
     * server's state; otherwise the display stays as it was.
     */
    private void setZan(final String oper) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("circlesId", id);
        map.put("ip", Utils.getIPAddress(mContext));
        map.put("oper", oper);
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.praiseCirclesSave, map);
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
                if (o.getCode() == 1) {
                    getZan(id);
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);

            }
        }, false);
    }
}
