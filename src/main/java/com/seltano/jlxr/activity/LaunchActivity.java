/*
 * Decides where the app goes after launch. The first time, a consent dialog must be accepted
 * before the push and statistics libraries start and before the ad step runs. The ad step is
 * queued through mHandler one second later. It fetches the startAd slot: one ad is shown with a
 * five-second skip countdown, several ads go to WelcomeGuideActivity, and none, a failed request
 * or no network go to MainActivity. A theme request runs alongside it and stores WhiteAppTheme.
 * onDestroy drops any queued messages and cancels the countdown so nothing navigates after the
 * screen is gone.
 */
package com.seltano.jlxr.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.mob.MobSDK;
import com.seltano.jlxr.R;
import com.seltano.jlxr.bean.AdInfoBean;
import com.seltano.jlxr.bean.WhiteColoursBean;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.request.FinalOkGo;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;
import com.seltano.jlxr.service.MyBDAbstractLocationListener;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.GlideUtil;
import com.seltano.jlxr.util.NetworkUtils;
import com.seltano.jlxr.util.SpIsFirstUtil;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.VerificationCountDownTimer;
import com.seltano.jlxr.util.VisitorStatisticsTool;
import com.seltano.jlxr.view.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 启动页
 */
public class LaunchActivity extends Activity {

    /**
     * Set only by goHome; the other branches build their own local Intent.
     */
    Intent intent;

    private MyBDAbstractLocationListener locationListener = new MyBDAbstractLocationListener();
    /**
     * Milliseconds between the end of onCreate, or the consent tap, and the ad request.
     */
    private static final int DELAY = 1000;

    private ImageView iv_advert;

    private static final int MSG_LOAD_AD = 1000;
    private static final int MSG_GO_HOME = 1001;
    /**
     * 广告集合
     */
    private List<AdInfoBean.ListBean> list;
    /**
     * Created in onCreate and shared by every request here and by the consent dialog.
     */
    private FinalOkGo finalOkGo;

    /**
     * 点击多少秒后消失广告
     */
    private Integer time;

    private TextView tv_start;
    /**
     * Exists only after a single ad was shown; it stays null otherwise, which is why onDestroy
     * checks it.
     */
    private VerificationCountDownTimer timer;
    private RelativeLayout rv_advert;

    /**
     * Runs getAdInfo or goHome on the thread that created the handler, so the delayed ad load and
     * the countdown's navigation both reach the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_AD:
                    getAdInfo();
                    break;
                case MSG_GO_HOME:
                    goHome();
                    break;
            }
            super.handleMessage(msg);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launcher start that lands in a task that already has other activities closes this
        // screen at once. The running task is brought forward instead of the splash starting
        // again, and returning early skips the layout and both requests.
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        // Set before setContentView so the splash is laid out without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_launch);
        finalOkGo = new FinalOkGo(this);
        list = new ArrayList<>();
        iv_advert = findViewById(R.id.iv_advert);
        tv_start = findViewById(R.id.tv_start);
        rv_advert = findViewById(R.id.rv_advert);
        // is_first_install becomes true only after the user taps 同意. Until then each launch shows
        // the dialog, and the ad step waits for that tap.
        if (!SpIsFirstUtil.getBoolean("is_first_install")) {
            initDialog();
        } else {
            getPermissions();
        }
        // Clears SpUtil once per install. The flag lives in the separate SpIsFirstUtil store, so
        // it survives the clear. The clear runs before any dialog tap, so the jpush value written
        // later is kept.
        if (!SpIsFirstUtil.getBoolean("is_reset_install")) {
            SpUtil.clear();
            SpIsFirstUtil.put("is_reset_install", true);
        }
        //获取主题
        getWhiteThemer();
    }

    /**
     * Not cancelable, so the back key cannot close the dialog without a choice.
     */
    private void initDialog() {
        CommonDialog dialog = new CommonDialog(this, finalOkGo);
        dialog.setCancelable(false);
        dialog.setMessage(getResources().getString(R.string.warm_prompt))//
                .setTitle("温馨提示")//
                .setNegtive("不同意")//
                .setPositive("同意")
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                // Collection consent is granted before push is initialised, and the first-install
                // flag is written only after every library call has run.
                JCollectionAuth.setAuth(LaunchActivity.this, true);
                SpUtil.put("jpush", true);
                JPushInterface.setDebugMode(true);
                JPushInterface.init(LaunchActivity.this);
                MobSDK.submitPolicyGrantResult(true);
                VisitorStatisticsTool.setVisitor(finalOkGo, "42", "", "");
                SpIsFirstUtil.put("is_first_install", true);
                getPermissions();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
                // Refusing closes the app without writing is_first_install, so the dialog appears
                // again on the next launch.
                JCollectionAuth.setAuth(LaunchActivity.this, false);
                SpUtil.put("jpush", false);
                finish();
            }
        }).show();
    }

    /**
     * 延时后获取广告
     */
    private void getPermissions() {
        // The only route into getAdInfo; the handler fires it after DELAY, here 1000 ms.
        mHandler.sendEmptyMessageDelayed(MSG_LOAD_AD, DELAY);
    }

    /**
     * 获取广告位数据
     */
    private void getAdInfo() {
        // Offline skips the request entirely and goes straight to the main screen.
        if (NetworkUtils.isConnected()) {
            final HashMap<String, Object> map = new HashMap<>();
            map.put("number", "startAd");
            OkBase okBase = OkBaseUtil.getLaunchOkBase("get", Constant.URL.Api.info, map);
            finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<AdInfoBean>() {
                @Override
                public void onSuccess(AdInfoBean o) {
                    // Only code 1 counts as success. A list of 1 starts the countdown, a list of 3
                    // opens the guide with the whole response, and a null or empty list goes home.
                    if (1 == o.getCode()) {
                        list = o.getList();
                        if (null != list && list.size() > 0) {
                            if (1 == list.size()) {
                                tv_start.setVisibility(View.VISIBLE);
                                goAdertising(list.get(0));
                            } else {
                                tv_start.setVisibility(View.GONE);
                                Intent intent = new Intent(LaunchActivity.this, WelcomeGuideActivity.class);
                                Bundle bundle = new Bundle();
                                // The entire response is passed as a Serializable extra, and this
                                // screen finishes so back does not return to the splash.
                                bundle.putSerializable("AdBean", o);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            goHome();
                        }
                    } else {
                        goHome();
                    }
                }

                @Override
                public void onFailed(ErrorInfo errorInfo) {
                    super.onFailed(errorInfo);
                    // Any failure still moves on to the main screen, so the app never stalls on
                    // the splash.
                    goHome();
                }
            }, false);

        } else {
            goHome();
        }
    }

    private void goHome() {
        // Finishes after starting MainActivity so the splash is not left on the back stack.
        intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending MSG_LOAD_AD or MSG_GO_HOME so neither can start an activity after this
        // one is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 设置广告并开始倒计时
     *
     * @param liveBean
     */
    private void goAdertising(final AdInfoBean.ListBean liveBean) {
        GlideUtil.intoDefaultAdvert(LaunchActivity.this, liveBean.getImage(), iv_advert);
        // Countdown length in seconds; the timer below receives 5 × 1000 = 5000 ms with 1000 ms
        // ticks.
        time = 5;
        rv_advert.setVisibility(View.VISIBLE);
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling stops onFinish from sending a second MSG_GO_HOME. The timer is always
                // created before any click can arrive, because both run on the main thread.
                mHandler.sendEmptyMessage(MSG_GO_HOME);
                timer.cancel();
            }
        });
        // Each tick shows the whole seconds left by integer division; for example, 4300 ms gives
        // 跳过(4s). When the time runs out, onFinish sends MSG_GO_HOME.
        timer = new VerificationCountDownTimer(time * 1000, 1000L) {
            @Override
            public void onFinish() {
                super.onFinish();
                mHandler.sendEmptyMessage(MSG_GO_HOME);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                super.onTick(millisUntilFinished);
                tv_start.setEnabled(true);
                tv_start.setText("跳过(" + millisUntilFinished / 1000 + "s)");
            }
        };
        timer.timerStart(true);
    }

    /**
     * 主题
     */
    private void getWhiteThemer() {
        // The theme request takes no parameters.
        final HashMap<String, Object> map = new HashMap<>();
        OkBase okBase = OkBaseUtil.getLaunchOkBase("get", Constant.URL.Api.whiteColours, map);
        finalOkGo.request(okBase, new com.seltano.jlxr.httpModule.callback.Callback<WhiteColoursBean>() {
            @Override
            public void onSuccess(WhiteColoursBean o) {
                if (1 == o.getCode()) {
                    // "white" stores true and any other value stores false. A code other than 1
                    // leaves the previously stored value untouched.
                    if (o.getData().getDeploy().equals("white")) {
                        SpUtil.put("WhiteAppTheme", true);
                    } else {
                        SpUtil.put("WhiteAppTheme", false);
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // A failed request resets the stored theme to non-white.
                SpUtil.put("WhiteAppTheme", false);
            }
        }, false);
    }
}
