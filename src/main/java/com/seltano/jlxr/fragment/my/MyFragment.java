/*
 * Shows the account page: either a login/register panel or the user's name, intro and avatar,
 * chosen from the stored is_login flag and other SpUtil values, and routes taps on its rows to
 * other activities. onCreateView inflates the binding, wires the rows to onClick and registers
 * with the default EventBus. onDestroy unregisters it. While the fragment lives, onEventMainThread
 * switches the same two panels when "loginSuccess" or "loginExit" arrives, so the page follows
 * login changes without rebuilding the view. Most row taps read is_login at tap time and open
 * LoginActivity when it is false.
 */
package com.seltano.jlxr.fragment.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.CommentActivity;
import com.seltano.jlxr.activity.InvitationActivity;
import com.seltano.jlxr.activity.LoginActivity;
import com.seltano.jlxr.activity.MyCollectActivity;
import com.seltano.jlxr.activity.MyCouponsActivity;
import com.seltano.jlxr.activity.MyFansActivity;
import com.seltano.jlxr.activity.MyFollowsActivity;
import com.seltano.jlxr.activity.MyLikeActivity;
import com.seltano.jlxr.activity.RegisterActivity;
import com.seltano.jlxr.activity.SetupActivity;
import com.seltano.jlxr.activity.SubscribeListActivity;
import com.seltano.jlxr.activity.TaskCenterActivity;
import com.seltano.jlxr.activity.UserInfoActivity;
import com.seltano.jlxr.base.BaseFragment;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.bean.EventBean;
import com.seltano.jlxr.databinding.FragmentMyBinding;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FLog;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.UserUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyFragment extends BaseFragment {
    /**
     * Set in onCreateView; initClick and onEventMainThread both dereference it, so neither may run
     * before the view has been created.
     */
    private FragmentMyBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my, container, false);
        // initClick needs the binding, so it must follow the inflate.
        initClick();
        // The check stops a second onCreateView on the same instance from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // The stored is_login flag picks which panel shows; llLogin and llInfo are set opposite
        // each other here and in both event cases.
        if (SpUtil.getBoolean("is_login")) {
            binding.llLogin.setVisibility(View.GONE);
            binding.llInfo.setVisibility(View.VISIBLE);
            // These are the same fields the loginSuccess case fills, from the same keys; keep the
            // two places in step when adding one.
            binding.tvName.setText(SpUtil.getString("real_name"));
            binding.tvInfo.setText(SpUtil.getString("intro"));
            GlideUtil.intoHeadImg(mContext, SpUtil.getString("headImg"), binding.ivHead);
        } else {
            binding.llLogin.setVisibility(View.VISIBLE);
            binding.llInfo.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first; the switch then picks a target by view id, and an
        // id with no case does nothing.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_fans://我的粉丝
                // Gated entries read is_login on every tap, so a login made after the view was
                // built takes effect at once; when the flag is false the user lands on
                // LoginActivity instead.
                if (SpUtil.getBoolean("is_login"))
                    startActivitys(mContext, MyFansActivity.class, null);
                else startActivitys(mContext, LoginActivity.class, null);
                break;
            case R.id.ll_follow://我的关注
                if (SpUtil.getBoolean("is_login"))
                    startActivitys(mContext, MyFollowsActivity.class, null);
                else startActivitys(mContext, LoginActivity.class, null);
                break;
            case R.id.ll_info://个人信息
                if (SpUtil.getBoolean("is_login"))
                    startActivitys(mContext, UserInfoActivity.class, null);
                else startActivitys(mContext, LoginActivity.class, null);
                break;
            // Invitation, settings, login and register open without the login check.
            case R.id.ll_invitation://邀请好友
                startActivitys(mContext, InvitationActivity.class, null);
                break;
            case R.id.ll_task:
                if (SpUtil.getBoolean("is_login"))
                    startActivitys(mContext, TaskCenterActivity.class, null);
                else startActivitys(mContext, LoginActivity.class, null);
                break;
            case R.id.rl_comments:
                if (SpUtil.getBoolean("is_login"))
                    startActivitys(mContext, CommentActivity.class, null);
                else startActivitys(mContext, LoginActivity.class, null);
                break;
            case R.id.rl_dy:
                if (SpUtil.getBoolean("is_login"))
                    startActivitys(mContext, SubscribeListActivity.class, null);
                else startActivitys(mContext, LoginActivity.class, null);
                break;
            case R.id.rl_my_collect://我的收藏
                if (SpUtil.getBoolean("is_login"))
                    startActivitys(mContext, MyCollectActivity.class, null);
                else startActivitys(mContext, LoginActivity.class, null);
                break;
            case R.id.rl_my_coupons:
                if (SpUtil.getBoolean("is_login"))
                    startActivitys(mContext, MyCouponsActivity.class, null);
                else startActivitys(mContext, LoginActivity.class, null);
                break;
            case R.id.rl_my_like://我的赞一下
                if (SpUtil.getBoolean("is_login"))
                    startActivitys(mContext, MyLikeActivity.class, null);
                else startActivitys(mContext, LoginActivity.class, null);
                break;
            case R.id.rl_real_name:
                // Real-name entry runs UserUtil.YRove with the inherited finalOkGo instead of
                // opening an activity here.
                if (SpUtil.getBoolean("is_login"))
                    UserUtil.YRove(mContext, finalOkGo);
                else startActivitys(mContext, LoginActivity.class, null);
                break;
            case R.id.rl_set://设置
                startActivitys(mContext, SetupActivity.class, null);
                break;
            case R.id.tv_login://登录
                startActivitys(mContext, LoginActivity.class, null);
                break;
            case R.id.tv_register://注册
                startActivitys(mContext, RegisterActivity.class, null);
                break;
        }
    }

    /**
     * Registers this fragment as the listener for each row; a view left out of this list never
     * reaches onClick, even if it has a case there.
     */
    private void initClick() {
        binding.tvLogin.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);
        binding.rlMyCoupons.setOnClickListener(this);
        binding.rlSet.setOnClickListener(this);
        binding.llInvitation.setOnClickListener(this);
        binding.rlLeLink.setOnClickListener(this);
        binding.llInfo.setOnClickListener(this);
        binding.llFollow.setOnClickListener(this);
        binding.llFans.setOnClickListener(this);
        binding.rlMyCollect.setOnClickListener(this);
        binding.rlComments.setOnClickListener(this);
        binding.rlMyLike.setOnClickListener(this);
        binding.llTask.setOnClickListener(this);
        binding.rlDy.setOnClickListener(this);
        binding.rlRealName.setOnClickListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FLog.d("onHiddenChanged" + hidden);
    }

    private void getMyFans() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.fansCount, map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {

            }
        }, false);
    }

    private void getMyFllow() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.attentionCount, map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {

            }
        }, false);
    }

    private void getMyPubsh() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("userId", SpUtil.getString("user_id"));
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.circlesCount, map);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {

            }
        }, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView; without it EventBus would keep a reference
        // to the destroyed fragment and go on delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * With no threadMode on the annotation, EventBus calls this on the thread that posted the
     * event.
     */
    @Subscribe
    public void onEventMainThread(EventBean cmd) {
        // A switch on a String uses equals, so getCmd() must not return null; any command other
        // than the two below is ignored.
        switch (cmd.getCmd()) {
            // Fills the info panel from the values stored at login, the same way onCreateView
            // does.
            case "loginSuccess":

                binding.llLogin.setVisibility(View.GONE);
                binding.llInfo.setVisibility(View.VISIBLE);
                binding.tvName.setText(SpUtil.getString("real_name"));
                binding.tvInfo.setText(SpUtil.getString("intro"));
                GlideUtil.intoHeadImg(mContext, SpUtil.getString("headImg"), binding.ivHead);
                break;
            // Only visibility changes; the old name, intro and avatar stay in the hidden views
            // until the next login fills them again.
            case "loginExit":
                binding.llLogin.setVisibility(View.VISIBLE);
                binding.llInfo.setVisibility(View.GONE);

                break;

        }
    }
}
