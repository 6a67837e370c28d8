/*
 * Hosts the five bottom tabs; each tab is backed by a fragment created once and kept in a field,
 * and switchFragment swaps it into fl_content. onCreate selects the first tab, posts the device IP
 * to refresh the stored user info, checks for an app update and verifies the login token. When the
 * token check returns verify type "1", stored preferences are cleared. Back must be pressed twice
 * within two seconds to exit, and exiting finishes every activity ActivityManager tracks and kills
 * the process. The activity also toggles the status-bar placeholder with orientation, installs the
 * downloaded APK when the unknown-sources request returns, and releases the shared video player on
 * pause.
 */
package com.seltano.jlxr.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.UserBean;
import com.seltano.jlxr.bean.UserTokenBean;
import com.seltano.jlxr.databinding.ActivityMainBinding;
import com.seltano.jlxr.fragment.home.IndexFragment;
import com.seltano.jlxr.fragment.life.LifeCircleFragment;
import com.seltano.jlxr.fragment.media.MediaFragment;
import com.seltano.jlxr.fragment.my.MyFragment;
import com.seltano.jlxr.fragment.township.TownshipFragment;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.util.ActivityManager;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FLog;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.InstallationUtil;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.UserUtil;
import com.seltano.jlxr.util.Utils;

import java.util.HashMap;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    private ActivityMainBinding binding;
    /**
     * Each fragment is created with the activity and reused on every tab switch, so a fragment
     * keeps its instance between selections.
     */
    private IndexFragment indexFragment = new IndexFragment();
    private LifeCircleFragment governmentFragment = new LifeCircleFragment();
    private MediaFragment mediaFragment = new MediaFragment();
    private TownshipFragment townshipFragment = new TownshipFragment();
    private MyFragment myFragment = new MyFragment();

    private final int CONTENT_FRAME_ID = R.id.fl_content;

    private boolean isfull = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        initClick();
        // Runs before the network calls, so the home tab is shown while they are pending.
        setSelect(0);
        updateInfo();

        //版本更新
        InstallationUtil installationUtil = new InstallationUtil();
        installationUtil.getVersion((AppCompatActivity) mContext, finalOkGo, false);

        getUserTokenVerify();
    }

    /**
     * Only a response with code 1 and verify type "1" clears SpUtil storage and shows the server's
     * message; any other response changes nothing.
     */
    private void getUserTokenVerify() {
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.userTokenVerify, new HashMap<String, Object>());
        finalOkGo.request(okBase, new Callback<UserTokenBean>() {
            @Override
            public void onSuccess(UserTokenBean o) {
                if (o.getCode() == 1) {
                    if ("1".equals(o.getData().getVerifyType())) {
                        SpUtil.clear();
                        FToast.show(mContext, o.getMsg());
                    }
                }
            }
        }, false);
    }

    /**
     * Sends the current device IP; on code 1 the returned user data overwrites the stored user
     * info.
     */
    private void updateInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ip", Utils.getIPAddress(mContext));
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.UPDATE_USERINFO, map);
        finalOkGo.request(okBase, new Callback<UserBean>() {
            @Override
            public void onSuccess(UserBean o) {
                if (o.getCode() == 1) {
                    UserUtil.saveUserInfo(o.getData());
                }
            }
        }, true);
    }

    private void setInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ip", Utils.getIPAddress(mContext));
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.UPDATE_USERINFO, map);
        finalOkGo.request(okBase, new Callback<UserBean>() {
            @Override
            public void onSuccess(UserBean o) {
                if (o.getCode() == 1) {
                    UserUtil.saveUserInfo(o.getData());
                }
            }
        }, true);
    }

    private void initClick() {
        binding.llTab1.setOnClickListener(this);
        binding.llTab2.setOnClickListener(this);
        binding.llTab3.setOnClickListener(this);
        binding.llTab4.setOnClickListener(this);
        binding.llTab5.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_tab_1:
                setSelect(0);
                break;
            case R.id.ll_tab_2:
                setSelect(1);
                break;
            case R.id.ll_tab_3:
                setSelect(2);
                break;
            case R.id.ll_tab_4:
                setSelect(3);
                break;
            case R.id.ll_tab_5:
                setSelect(4);
                break;
        }
    }

    /**
     * Resets all five icons and labels to the unselected look so that setSelect only has to
     * highlight one.
     */
    private void setBottomBar() {
        binding.ivTab1.setImageResource(R.mipmap.tab_icon_home_un);
        binding.ivTab2.setImageResource(R.mipmap.tab_icon_pla_un);
        binding.ivTab3.setImageResource(R.mipmap.tab_icon_cir_un);
        binding.ivTab4.setImageResource(R.mipmap.tab_icon_town_un);
        binding.ivTab5.setImageResource(R.mipmap.tab_icon_my_un);

        binding.tv1.setTextColor(getResources().getColor(R.color.index_tab));
        binding.tv2.setTextColor(getResources().getColor(R.color.index_tab));
        binding.tv3.setTextColor(getResources().getColor(R.color.index_tab));
        binding.tv4.setTextColor(getResources().getColor(R.color.index_tab));
        binding.tv5.setTextColor(getResources().getColor(R.color.index_tab));
    }

    /**
     * Index 0 is home, 1 media, 2 LifeCircleFragment (governmentFragment), 3 township and 4 my. An
     * index outside 0–4 leaves every tab unselected and the content unchanged.
     */
    private void setSelect(int i) {
        setBottomBar();
        switch (i) {
            case 0:
                binding.ivTab1.setImageResource(R.mipmap.tab_icon_home);
                switchFragment(CONTENT_FRAME_ID, indexFragment);
                binding.tv1.setTextColor(getResources().getColor(R.color.theme_color));
                break;
            case 1:
                binding.ivTab2.setImageResource(R.mipmap.tab_icon_pla);
                switchFragment(CONTENT_FRAME_ID, mediaFragment);
                binding.tv2.setTextColor(getResources().getColor(R.color.theme_color));
                break;
            case 2:
                binding.ivTab3.setImageResource(R.mipmap.tab_icon_cir);
                switchFragment(CONTENT_FRAME_ID, governmentFragment);
                binding.tv3.setTextColor(getResources().getColor(R.color.theme_color));
                break;
            case 3:
                binding.ivTab4.setImageResource(R.mipmap.tab_icon_town);
                switchFragment(CONTENT_FRAME_ID, townshipFragment);
                binding.tv4.setTextColor(getResources().getColor(R.color.theme_color));
                break;
            case 4:
                binding.ivTab5.setImageResource(R.mipmap.tab_icon_my);
                switchFragment(CONTENT_FRAME_ID, myFragment);
                binding.tv5.setTextColor(getResources().getColor(R.color.theme_color));
                break;
        }
    }


    /**
     * Time of the last back press that showed the exit prompt; it starts at 0, so the first press
     * always shows the prompt.
     */
    long exitTime = 0;

    @Override
    public void onBackPressed() {
        // Example: a press at time t shows the prompt and stores t. A second press 1500 ms later
        // exits, while one 2500 ms later only shows the prompt again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            FToast.show(mContext, "再按退出");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            // Finishes every activity ActivityManager tracks, then ends the process so nothing
            // keeps running.
            ActivityManager.getInstance().finishAll();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    // Instance state is intentionally not saved
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    // Instance state is intentionally not restored
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    /**
     * Android calls this only for changes the activity handles itself. In portrait the status-bar
     * placeholder is shown and isfull is false; in landscape the placeholder is removed and isfull
     * is true.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            mViewStatusBarPlace.setVisibility(View.VISIBLE);
            isfull = false;
        } else {
            //横屏
            mViewStatusBarPlace.setVisibility(View.GONE);
            isfull = true;
        }
    }

    /**
     * When the request code matches InstallationUtil's, the APK at Constant.destFileDir plus
     * "jingle.apk" is installed, whatever the resultCode is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == InstallationUtil.requestCode) {
            FLog.d("允许未知来源完成");
            //继续安装apk
            InstallationUtil.installApk(MainActivity.this, Constant.destFileDir(this) + "jingle.apk");
        }

    }

    /**
     * Releases the player held by VideoViewManager, so video in any tab stops when this activity
     * leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        VideoViewManager.instance().releaseVideoPlayer();
    }
}
