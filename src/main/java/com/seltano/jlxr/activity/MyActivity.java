/*
 * Shows the signed-in user's profile page: the header with name, intro and avatar, plus a set of
 * menu rows that open other screens. onCreate binds the layout and wires every click, and onResume
 * refills the header from values stored through SpUtil. Most menu rows read the "is_login" flag at
 * tap time and open LoginActivity instead of their own screen when it is false. The three request
 * helpers at the end each send the stored "userToken" and "user_id" as GET parameters to a count
 * endpoint, with a callback whose onSuccess leaves the response unused.
 */
package com.seltano.jlxr.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.databinding.ActivityMyBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.SpUtil;

import java.util.HashMap;

public class MyActivity extends BaseActivity{

    /**
     * Set once in onCreate. Every view access in this class goes through it, so nothing may touch
     * the views before setContentView has run.
     */
    private ActivityMyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_my);
        // Runs after the binding exists, because it needs the llMy view from the inflated layout.
        setImmersiveStatusBar(binding.llMy);
        // Listeners attach to binding views, so this call must come after setContentView.
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs in onResume, not onCreate, so the fields refresh when the user comes back from
        // login or the user info screen. When "is_login" is false the name, intro and avatar are
        // cleared.
        if (SpUtil.getBoolean("is_login")){
            binding.tvName.setText(SpUtil.getString("real_name"));
            binding.tvInfo.setText(SpUtil.getString("intro"));
            // The avatar comes from the "headImg" value stored alongside the name and intro.
            GlideUtil.intoHeadImg(mContext, SpUtil.getString("headImg"), binding.ivHead);
        }else {
            binding.tvName.setText("");
            binding.tvInfo.setText("");
            GlideUtil.intoHeadImg(mContext, "", binding.ivHead);
        }
    }

    /**
     * The settings, back and invitation rows act without any login check. Every other wired row
     * branches on "is_login" inside its own onClick, so a login made after this setup is still
     * honoured without registering the listeners again.
     */
    private void initClick() {
        binding.rlSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Settings opens with a null bundle whether or not the user is logged in.
               startActivitys(mContext,SetupActivity.class,null);
            }
        });
        //返回
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //邀请有礼
        binding.llInvitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivitys(mContext, InvitationActivity.class, null);
            }
        });
        //乐联
        binding.rlLeLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        //点击头像
        binding.llInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read on each tap rather than cached, so the target changes as soon
                // as the stored login state changes.
                if(SpUtil.getBoolean("is_login")){
                    startActivitys(mContext, UserInfoActivity.class,null);
                }else {
                    startActivitys(mContext,LoginActivity.class,null);
                }
            }
        });
        //我的关注
        binding.llFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SpUtil.getBoolean("is_login")){
                    startActivitys(mContext,MyFollowsActivity.class,null);
                }else {
                    startActivitys(mContext,LoginActivity.class,null);
                }
            }
        });
        //我的粉丝
        binding.llFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SpUtil.getBoolean("is_login")){
                    startActivitys(mContext,MyFansActivity.class,null);
                }else {
                    startActivitys(mContext,LoginActivity.class,null);
                }
            }
        });
        //我的收藏
        binding.rlMyCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SpUtil.getBoolean("is_login")){
                    startActivitys(mContext,MyCollectActivity.class,null);
                }else {
                    startActivitys(mContext,LoginActivity.class,null);
                }
            }
        });
        //我的评论
        binding.rlComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SpUtil.getBoolean("is_login")){
                    startActivitys(mContext,CommentActivity.class,null);
                }else {
                    startActivitys(mContext,LoginActivity.class,null);
                }
            }
        });
        //我的点赞
        binding.rlMyLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SpUtil.getBoolean("is_login")){
                    startActivitys(mContext,MyLikeActivity.class,null);
                }else {
                    startActivitys(mContext,LoginActivity.class,null);
                }
            }
        });
        //任务中心
        binding.rlTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SpUtil.getBoolean("is_login")){
                    startActivitys(mContext,TaskCenterActivity.class,null);
                }else {
                    startActivitys(mContext,LoginActivity.class,null);
                }
            }
        });
        //订阅列表
        binding.rlDy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SpUtil.getBoolean("is_login")){
                    startActivitys(mContext,SubscribeListActivity.class,null);
                }else {
                    startActivitys(mContext,LoginActivity.class,null);
                }
            }
        });

    }



    /**
     * Builds a GET request to the fans-count endpoint with the stored token and user id as
     * parameters. Its onSuccess ignores the returned BaseBean.
     */
    private void getMyFans(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken",SpUtil.getString("userToken"));
        map.put("userId",SpUtil.getString("user_id"));
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.fansCount,map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
            }
        },false);
    }

    /**
     * Same pattern as getMyFans, but it calls the attention-count endpoint.
     */
    private void getMyFllow(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken",SpUtil.getString("userToken"));
        map.put("userId",SpUtil.getString("user_id"));
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.attentionCount,map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
            }
        },false);
    }

    /**
     * Same pattern again, but it calls the circles-count endpoint.
     */
    private void getMyPubsh(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken",SpUtil.getString("userToken"));
        map.put("userId",SpUtil.getString("user_id"));
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.circlesCount,map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
            }
        },false);
    }

}
