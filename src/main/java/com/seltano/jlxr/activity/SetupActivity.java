/*
 * Runs the settings screen: onCreate binds the layout, builds the cache-clearing confirmation
 * dialog, then wires every row in initClick. SpUtil preferences supply the starting state of the
 * "jpush" switch, the login-only rows and the text size, and user changes are written back to
 * them. Cache clearing runs on a worker thread (clearCache), which reports back through handler
 * message 0 so the cache label is refreshed off the worker thread. Logout and account cancellation
 * share one sequence: clear preferences, finish all activities tracked by ActivityManager, open
 * LoginActivity and post a "loginExit" event.
 */
package com.seltano.jlxr.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import cn.jiguang.api.utils.JCollectionAuth;

import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.InputDialog;
import com.seltano.jlxr.R;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.EventBean;
import com.seltano.jlxr.databinding.ActivitySetupBinding;
import com.seltano.jlxr.util.ActivityManager;
import com.seltano.jlxr.util.CacheDataManager;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FToast;
import com.seltano.jlxr.util.InstallationUtil;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.Utils;

import org.greenrobot.eventbus.EventBus;

public class SetupActivity extends BaseActivity {
    private ActivitySetupBinding binding;
    private AlertDialog.Builder builder;
    private Dialog dialog;
    /**
     * Receives message 0 from clearCache and re-reads the cache size, so the TextView is touched
     * from the thread that created the activity rather than the worker; other message codes are
     * ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    try {
                        binding.tvCache.setText(CacheDataManager.getTotalCacheSize(mContext));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be assigned before initDialog and initClick, because both dereference
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setup);
        setImmersiveStatusBar(true, getResources().getColor(R.color.theme_status));
        // initDialog runs before initClick so that the dialog exists by the time the rlCache click
        // handler shows it.
        initDialog();
        initClick();
    }

    /**
     * 弹出提示框
     */
    private void initDialog() {
        // The dialog is built once here and the same instance is reused for every cache click.
        builder = new AlertDialog.Builder(mContext);
        builder.setMessage("确认删除所有缓存吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            // Confirming starts clearCache on a new thread, so file deletion and its one-second
            // wait never block the UI thread.
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 清除缓存
                new Thread(new clearCache()).start();

            }

        });
        // The cancel listener does nothing; the dialog closes because a button was pressed.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog = builder.create();
    }

    private void initClick() {
        //极光推送接收
        binding.swJpush.setChecked(SpUtil.getBoolean("jpush"));
        // The listener is attached only after setChecked, so restoring the saved state neither
        // rewrites the preference nor calls setAuth.
        binding.swJpush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtil.put("jpush", isChecked);
                // Each toggle stores the flag and passes the same value to
                // JCollectionAuth.setAuth, keeping the preference and that setting in step.
                JCollectionAuth.setAuth(mContext, isChecked);
            }
        });
        //未登录时不显示
        if (SpUtil.getBoolean("is_login")) {
            // The cancellation row and the logout button appear only when the "is_login"
            // preference is true.
            binding.rlCancellation.setVisibility(View.VISIBLE);
            binding.tvLoginOut.setVisibility(View.VISIBLE);
        } else {
            binding.rlCancellation.setVisibility(View.GONE);
            binding.tvLoginOut.setVisibility(View.GONE);
        }
        //文字大小
        String size = SpUtil.getString("text_size");
        // A missing or empty "text_size" shows "标准", which is also one of the picker items, so the
        // picker can preselect it later.
        if (TextUtils.isEmpty(size)) {
            binding.tvSize.setText("标准");
        } else {
            binding.tvSize.setText(size);
        }

        //显示标题
        binding.llTitle.tvTitle.setText("设置");
        // 显示缓存
        try {
            // If measuring fails, the exception is printed and the label keeps its layout text.
            String cacheSize = CacheDataManager.getTotalCacheSize(mContext);
            binding.tvCache.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 检测版本更新
        binding.rlUodate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the version check through InstallationUtil, passing this activity's
                // finalOkGo for the request.
                new InstallationUtil().getVersion((AppCompatActivity) mContext, finalOkGo, true);
            }
        });
        //显示版本号
        String localVersionName = InstallationUtil.getLocalVersionName(mContext);
        binding.tvVersion.setText(localVersionName);
        //返回
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //退出登录
        binding.tvLoginOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preferences are cleared first so the login state is gone before LoginActivity
                // opens; finishAll closes the other tracked activities, and the event lets
                // subscribers react to the exit.
                SpUtil.clear();
                ActivityManager.getInstance().finishAll();
                startActivitys(mContext, LoginActivity.class, null);
                EventBus.getDefault().post(new EventBean("loginExit", ""));
            }
        });
        // 意见反馈
        binding.rlFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivitys(mContext, FeedbackActivity.class, null);
            }
        });
        // 清除缓存
        binding.rlCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact text "0.0Byte" counts as empty; any other label, including one
                // left unchanged after a measuring error, opens the confirmation dialog.
                if ("0.0Byte".equals(binding.tvCache.getText().toString().trim())) {
                    FToast.show(SetupActivity.this, "暂无缓存");
                } else {
                    dialog.show();
                }
            }
        });
        // 注销账号
        binding.rlCancellation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entered text is ignored; confirming shows a toast and then runs the same
                // logout sequence as tvLoginOut.
                InputDialog.show((AppCompatActivity) mContext, "注销账号",
                        "注销账号是不可恢复的操作，请您慎重考虑！申请注销后，15天内未登录即完成爱静乐账号注销。15天内登录该账号可解除注销申请", "确定", "取消")
                        .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                FToast.show(mContext, "您的申请我们已收到，祝您生活愉快");
                                SpUtil.clear();
                                ActivityManager.getInstance().finishAll();
                                startActivitys(mContext, LoginActivity.class, null);
                                EventBus.getDefault().post(new EventBean("loginExit", ""));
                                return false;
                            }
                        });
            }
        });
        //关于爱静
        binding.rlAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivitys(mContext, AboutActivity.class, null);
            }
        });
        binding.rlTextSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every click, so the preselection always reflects the
                // current label.
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
                builder.setTitle("请选择字号");
                final String[] items = {"小", "标准", "大", "特大"};
                // -1 means no preselected item when the label matches none of the items; for
                // example a label of "大" gives checkItem 2.
                int checkItem = -1;
                String TEXT_SIZE = binding.tvSize.getText().toString();
                if (!TextUtils.isEmpty(TEXT_SIZE)) {
                    for (int i = 0; i < items.length; i++) {
                        if (TEXT_SIZE.equals(items[i])) {
                            checkItem = i;
                        }
                    }
                }
                builder.setSingleChoiceItems(items, checkItem, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes items; the item text itself is stored as "text_size",
                        // which initClick shows directly the next time the screen opens.
                        String item = items[which];
                        binding.tvSize.setText(item);
                        SpUtil.put("text_size", item);
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
        binding.tvComplaintsPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number shown in the label is what gets dialed, trimmed of surrounding
                // spaces.
                callPhone(binding.tvComplaintsPhone.getText().toString().trim());
            }
        });
        binding.rlEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the displayed email text to the clipboard through Utils.copy, then
                // confirms with a long toast.
                Utils.copy(mContext, binding.tvEmail.getText().toString().trim());
                FToast.showLong(mContext, "邮箱已复制");
            }
        });
        // 用户协议
        binding.rlProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both agreement rows open UserAgreementActivity; only the "title" and "number"
                // values in the bundle differ.
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("number", "APP_USER_AGREEMENT");
                startActivitys(mContext, UserAgreementActivity.class, bundle);
            }
        });
        binding.rlYszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putString("number", "APP_YSZC");
                startActivitys(mContext, UserAgreementActivity.class, bundle);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //应用更新
        if (requestCode == InstallationUtil.requestCode) {
            // On this request code the APK at destFileDir plus "jingle.apk" is installed whatever
            // resultCode is.
            InstallationUtil.installApk(mContext, Constant.destFileDir(mContext) + "jingle.apk");
        }
    }

    /**
     * 模拟系统拨打电话
     */
    public void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Clears all cache, waits one second, measures again and posts message 0 only when the new
     * size string starts with "0"; any exception is caught and ignored, leaving the label as it
     * was.
     */
    class clearCache implements Runnable {

        @Override
        public void run() {
            try {
                CacheDataManager.clearAllCache(mContext);
                Thread.sleep(1000);
                String totalCacheSize = CacheDataManager.getTotalCacheSize(mContext);
                if (totalCacheSize.startsWith("0")) {
                    handler.sendEmptyMessage(0);
                }
            } catch (Exception e) {

            }
        }
    }
}
