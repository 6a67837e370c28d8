/*
 * Static helpers shared across the app's screens. They store the logged-in user's profile in
 * preferences through SpUtil, send small background requests through a FinalOkGo the caller passes
 * in, send a tapped NewBean to the screen that matches its p0 type, and build the home news list
 * adapter. All navigation goes through startActivitys or startPushActivitys, which copy the bundle
 * into an Intent. The real-name check (isRove, YRove) stores the server status under "approve" and
 * writes the static flag. startWeb combines the login state, that check and navigation for pages
 * whose sm4Type is "Y".
 */
package com.seltano.jlxr.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.ColumnActivity;
import com.seltano.jlxr.activity.ColumnXDSActivity;
import com.seltano.jlxr.activity.Html5Activity;
import com.seltano.jlxr.activity.LoginActivity;
import com.seltano.jlxr.activity.MyPhotoListActivity;
import com.seltano.jlxr.activity.NewsColumActivity;
import com.seltano.jlxr.activity.RealNameConfirmActivity;
import com.seltano.jlxr.activity.RejectedActivity;
import com.seltano.jlxr.activity.ReviewActivity;
import com.seltano.jlxr.activity.ShortVideoPlayActivity;
import com.seltano.jlxr.activity.VideoListActivity;
import com.seltano.jlxr.activity.VideoWebViewActivity;
import com.seltano.jlxr.activity.VillageNewsActivity;
import com.seltano.jlxr.activity.VoteActivity;
import com.seltano.jlxr.activity.WebViewActivity;
import com.seltano.jlxr.activity.ZtDetailActivity;
import com.seltano.jlxr.application.NewApplication;
import com.seltano.jlxr.bean.AutonymSelectBean;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.bean.ComSetBean;
import com.seltano.jlxr.bean.EventBean;
import com.seltano.jlxr.bean.ImgsBean;
import com.seltano.jlxr.bean.NewBean;
import com.seltano.jlxr.bean.UserBean;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.request.FinalOkGo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;

public class UserUtil {
    /**
     * Shared by isRove and YRove. Status "0" sets it true and "1" to "3" set it false. Other
     * statuses and replies whose code is not 1 leave it unchanged. The boolean-returning isRove
     * and YRove return whatever it holds at the moment they return.
     */
    static boolean flag = false;
    /**
     * Copies each profile field into preferences under fixed keys, with user_id turned into a
     * string by appending "". Then it sets is_login to true and posts a "loginSuccess" event for
     * subscribers. The push alias below reads user_id back from preferences, so the put must come
     * before it.
     */
    public static void saveUserInfo(UserBean.DataBean data) {
        SpUtil.put("username", data.getPhone());
        SpUtil.put("userToken", data.getUserToken());
        SpUtil.put("ADDRESS", data.getComeFrom());
        SpUtil.put("headImg", data.getIcon());
        SpUtil.put("user_id", data.getUserId() + "");
        SpUtil.put("real_name", data.getRealName());
        SpUtil.put("intro", data.getBio());
        SpUtil.put("is_login", true);
        SpUtil.put("gender", data.getGender());
        SpUtil.put("approve", data.getApprove());
        SpUtil.put("volunteerStatus", data.isVolunteerStatus());
        EventBus.getDefault().post(new EventBean("loginSuccess", ""));
        //极光推送以user_id作为别名绑定当前用户
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean(2, SpUtil.getString("user_id"), true);
        TagAliasOperatorHelper.getInstance().handleAction(NewApplication.context, 1, tagAliasBean);
    }

    /**
     * 根据公共设置显示评论相关控件
     *
     * @param tvComment
     * @param rlComment
     * @param tvSubmit
     * @param llComments
     */
    public static void publicSet(FinalOkGo finalOkGo, View tvComment, View rlComment, View tvSubmit, View llComments) {
        // The request carries no parameters. Views are only ever made visible here, never hidden.
        // When code is not 1 or commentSet is not "1", every view keeps the visibility the caller
        // gave it.
        HashMap<String, Object> params = new HashMap<>();
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.PUBLIC_SET, params);
        finalOkGo.request(okBase, new Callback<ComSetBean>() {
            @Override
            public void onSuccess(ComSetBean o) {
                if (o.getCode() == 1) {
                    if (o.getData().getCommentSet().equals("1")) {
                        // Each view is null-checked on its own, so a caller can pass null for
                        // controls its layout lacks.
                        if (tvComment != null)
                            tvComment.setVisibility(View.VISIBLE);
                        if (rlComment != null)
                            rlComment.setVisibility(View.VISIBLE);
                        if (tvSubmit != null)
                            tvSubmit.setVisibility(View.VISIBLE);
                        if (llComments != null)
                            llComments.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, false);
    }

    /**
     * Sends one viewing-time record. The type string must not be null, because a switch on a null
     * String throws.
     */
    public static void watchLongSave(FinalOkGo finalOkGo, String channelId, String channelName, String startTime, String endTime, String type) {
        String source = "";
        // Maps type to a source label: "1" and "2" give "media", "7" and "8" give "info", "4"
        // gives "vod". Any other type leaves source as "" and still sends the request. Example:
        // type "8" posts source "info" with type "8".
        switch (type) {
            case "1":
            case "2":
                source = "media";
                break;
            case "7":
            case "8":
                source = "info";
                break;
            case "4":
                source = "vod";
                break;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("channelId", channelId);
        params.put("channelName", channelName);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("source", source);
        params.put("type", type);
        params.put("device", "Android");
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.WATCH_LONG_SAVE, params);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
                // The reply message is only logged and nothing on screen depends on the result.
                FLog.d(o.getMsg());
            }
        }, false);
    }


    /**
     * 数字报阅读数
     *
     * @param finalOkGo
     * @param id
     */
    public static void paperNum(FinalOkGo finalOkGo, String id) {
        // Sends the id under the key "pagerId" as a GET to the paper-detail endpoint. The reply is
        // ignored, so only the request itself has an effect.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pagerId", id);
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.PAPER_DETAIL, params);
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {

            }
        }, false);
    }



    /**
     * 新闻点击跳转方法
     *
     * @param newBean
     */
    public static void startNew(Context mContext, NewBean newBean) {
        // Dispatches on p0, and each branch builds its own bundle. Numeric ids become strings by
        // appending "", so id 42 is sent as "42". p0 values outside 1 to 9 open nothing.
        if (newBean.getP0() == 1) {//新闻
            Bundle bundle = new Bundle();
            bundle.putString("infoId", newBean.getId() + "");
            bundle.putString("nodeId", newBean.getNodeId() + "");
            startActivitys(mContext, WebViewActivity.class, bundle);
        } else if (newBean.getP0() == 2) {//视频点播
            Bundle bundle = new Bundle();
            bundle.putString("infoId", newBean.getId() + "");
            bundle.putString("nodeId", newBean.getNodeId() + "");
            startActivitys(mContext, VideoWebViewActivity.class, bundle);
        } else if (newBean.getP0() == 3) {//h5
            Bundle bundle = new Bundle();
            bundle.putString("url", newBean.getWebUrl());
            bundle.putString("title", newBean.getTitle());
            bundle.putString("imgUrl", newBean.getSmallImage());
            bundle.putString("id", newBean.getId() + "");
            // Inside this branch p0 is 3, so type is always "3".
            bundle.putString("type", newBean.getP0() + "");
            startActivitys(mContext, Html5Activity.class, bundle);
        } else if (newBean.getP0() == 4) {//图集
            // The gallery opens only when the bean has at least one image; otherwise the tap does
            // nothing.
            if (newBean.getImages() != null && newBean.getImages().size() > 0) {
                Bundle bundle = new Bundle();
                // The cast needs getImages() to return an ArrayList at runtime, or a
                // ClassCastException is thrown. The gallery starts at the first picture.
                bundle.putParcelableArrayList("img", (ArrayList<? extends Parcelable>) newBean.getImages());
                bundle.putInt("currentPosition", 0);
                startActivitys(mContext, MyPhotoListActivity.class, bundle);
            }
        } else if (newBean.getP0() == 5) {
            Bundle bundle = new Bundle();
            // The whole bean is passed as a Parcelable rather than as separate string fields.
            bundle.putParcelable("newBean", newBean);
            startActivitys(mContext, VoteActivity.class, bundle);
        } else if (newBean.getP0() == 6) {//视频点播
            Bundle bundle = new Bundle();
            bundle.putString("name", newBean.getTitle());
            bundle.putString("titleContent", "");
            // Types 6 and 7 send getTags() as infoId, not the bean's id.
            bundle.putString("infoId", "" + newBean.getTags());
            bundle.putString("img", newBean.getSmallImage());
            startActivitys(mContext, VideoListActivity.class, bundle);
        } else if (newBean.getP0() == 7) {//7专题
            Bundle bundle = new Bundle();
            bundle.putString("name", newBean.getTitle());
            bundle.putString("titleContent", "");
            bundle.putString("infoId", "" + newBean.getTags());
            bundle.putString("img", newBean.getSmallImage());
            startActivitys(mContext, ZtDetailActivity.class, bundle);
        } else if (newBean.getP0() == 8) {//8短视频
            Bundle bundle = new Bundle();
            bundle.putString("infoId", newBean.getId() + "");
            startActivitys(mContext, ShortVideoPlayActivity.class, bundle);
        } else if (newBean.getP0() == 9) {//9频道
            Bundle bundle = new Bundle();
            // Picks the column screen by columnType. "1", "2" and "3" use the slideshow id, while
            // "4" uses the bean's own id. Other values open nothing, and a null columnType throws
            // in the String switch.
            switch (newBean.getColumnType()) {
                case "1":
                    bundle.putString("code", newBean.getSlideshowId() + "");
                    bundle.putString("title", newBean.getSlideshowTitle());
                    startActivitys(mContext, NewsColumActivity.class, bundle);
                    break;
                case "2":
                    bundle.putString("name", newBean.getSlideshowTitle());
                    bundle.putString("infoId", newBean.getSlideshowId() + "");
                    bundle.putString("type", "moreService");
                    startActivitys(mContext, VillageNewsActivity.class, bundle);
                    break;
                case "3":
                    bundle.putString("code", newBean.getSlideshowId() + "");
                    startActivitys(mContext, ColumnActivity.class, bundle);
                    break;
                case "4":
                    bundle.putString("code", newBean.getId() + "");
                    startActivitys(mContext, ColumnXDSActivity.class, bundle);
                    break;
            }
        }
    }

    /**
     * 是否是关联
     *
     * @param jpush
     * @param rvJpush
     */
    public static void isRelated(TextView jpush, RecyclerView rvJpush) {
        // Reads the "jpush" preference, which is false when it was never stored. The label and
        // list are shown or hidden together.
        if (SpUtil.getBoolean("jpush")) {
            jpush.setVisibility(View.VISIBLE);
            rvJpush.setVisibility(View.VISIBLE);
        } else {
            jpush.setVisibility(View.GONE);
            rvJpush.setVisibility(View.GONE);
        }
    }

    /**
     * 推送新闻点击跳转方法
     *
     * @param newBean
     */
    public static void startPushNews(Context mContext, NewBean newBean) {
        // Same p0 mapping as startNew for types 1 to 8, but launched through startPushActivitys,
        // which always sets FLAG_ACTIVITY_NEW_TASK. That lets it run from a context that is not an
        // Activity. Type 9 opens nothing here.
        if (newBean.getP0() == 1) {//新闻
            Bundle bundle = new Bundle();
            bundle.putString("infoId", newBean.getId() + "");
            bundle.putString("nodeId", newBean.getNodeId() + "");
            startPushActivitys(mContext, WebViewActivity.class, bundle);
        } else if (newBean.getP0() == 2) {//视频点播
            Bundle bundle = new Bundle();
            bundle.putString("infoId", newBean.getId() + "");
            bundle.putString("nodeId", newBean.getNodeId() + "");
            startPushActivitys(mContext, VideoWebViewActivity.class, bundle);
        } else if (newBean.getP0() == 3) {//h5
            Bundle bundle = new Bundle();
            bundle.putString("url", newBean.getWebUrl());
            bundle.putString("title", newBean.getTitle());
            bundle.putString("imgUrl", newBean.getSmallImage());
            bundle.putString("id", newBean.getId() + "");
            bundle.putString("type", newBean.getP0() + "");
            // An empty sm4Type means Html5Activity gets a value other than "Y".
            bundle.putString("sm4Type", "");
            startPushActivitys(mContext, Html5Activity.class, bundle);
        } else if (newBean.getP0() == 4) {//图集
            if (newBean.getImages() != null && newBean.getImages().size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("img", (ArrayList<? extends Parcelable>) newBean.getImages());
                bundle.putInt("currentPosition", 0);
                // The gallery goes through startActivitys, which adds the new-task flag only when
                // the context is not an Activity.
                startActivitys(mContext, MyPhotoListActivity.class, bundle);
            }
        } else if (newBean.getP0() == 5) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("newBean", newBean);
            startPushActivitys(mContext, VoteActivity.class, bundle);
        } else if (newBean.getP0() == 6) {//视频点播
            Bundle bundle = new Bundle();
            bundle.putString("name", newBean.getTitle());
            bundle.putString("titleContent", "");
            bundle.putString("infoId", "" + newBean.getTags());
            bundle.putString("img", newBean.getSmallImage());
            startPushActivitys(mContext, VideoListActivity.class, bundle);
        } else if (newBean.getP0() == 7) {//7专题
            Bundle bundle = new Bundle();
            bundle.putString("name", newBean.getTitle());
            bundle.putString("titleContent", "");
            bundle.putString("infoId", "" + newBean.getTags());
            bundle.putString("img", newBean.getSmallImage());
            startPushActivitys(mContext, ZtDetailActivity.class, bundle);
        } else if (newBean.getP0() == 8) {//8短视频
            Bundle bundle = new Bundle();
            bundle.putString("infoId", newBean.getId() + "");
            startPushActivitys(mContext, ShortVideoPlayActivity.class, bundle);
        }
    }


    /**
     * setFlags replaces any flags on the Intent rather than adding to them, and the new task is
     * set even for an Activity context. A null bundle adds no extras.
     */
    public static void startPushActivitys(Context context, Class<?> className, Bundle bundle) {
        Intent intent = new Intent(context, className);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        FLog.d(context.getClass() + "=====to=====" + className);
    }

    /**
     * Static, so it holds the result of the latest compressionImg call and is overwritten by the
     * next one.
     */
    private static File compressionImg;

    /**
     * 压缩
     *
     * @param context
     * @param file
     */
    public static File compressionImg(Context context, File file) {
        // The return value is whatever this field holds when the method returns: the compressed
        // file, or the input file if compression fails.
        compressionImg = file;
        // Luban runs synchronously through get() and writes its output into the app cache
        // directory. Files at or under the ignoreBy threshold are left uncompressed.
        try {
            List<File> compressed = Luban.with(context)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(context.getCacheDir().getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Skips empty paths and GIFs. The check is case-insensitive, so
                        // "photo.GIF" is lowercased to "photo.gif" and excluded.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                }).get();
            // Only one file was loaded, so only the first result is used. A null or empty list
            // keeps the input file.
            if (compressed != null && !compressed.isEmpty()) {
                compressionImg = compressed.get(0);
            }
        } catch (IOException e) {
            // On an IOException the failure is only logged and the input file is returned.
            FLog.d("压缩失败哦===" + e.toString());
        }

        // Logs size and path before and after. When nothing was compressed, both lines show the
        // same file.
        FLog.d("压缩前===" + file.length() + "===path==" + file.getPath());
        FLog.d("压缩后===" + compressionImg.length() + "===path==" + compressionImg.getPath());
        return compressionImg;
    }

    /**
     * 跳转学习强国app
     *
     * @param context
     */
    public static void startStudy(final Context context) {
        // Asks for confirmation before launching another installed app by its package name. "否"
        // simply closes the dialog.
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);

        dialog.setTitle("提示");
        dialog.setMessage("即将跳转学习强国");
        dialog.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                try {
                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launcher entry. startActivity(null) then throws, and the catch turns
                    // that into a toast.
                    Intent intent2 = context.getPackageManager()
                            .getLaunchIntentForPackage("cn.xuexi.android");
                    context.startActivity(intent2);

                } catch (Exception e) {
                    e.printStackTrace();
                    FToast.show(context, "本地暂无此APP,请安装");
                }

            }
        });
        dialog.setNegativeButton("否", null);
        dialog.show();

    }

    /**
     * 跳转静乐文明实践APP
     *
     * @param context
     */
    public static void startStudySXD(final Context context) {
        // Same confirm-then-launch flow as startStudy, but for a different package and with its
        // own not-installed message.
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);

        dialog.setTitle("提示");
        dialog.setMessage("即将跳转静乐文明实践");
        dialog.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                try {
                    // A missing package again gives a null intent, and the resulting exception is
                    // caught below.
                    Intent intent2 = context.getPackageManager()
                            .getLaunchIntentForPackage("com.xf6698.jgp");
                    context.startActivity(intent2);

                } catch (Exception e) {
                    e.printStackTrace();
                    FToast.show(context, "本地暂无静乐文明实践APP,请下载安装");
                }

            }
        });
        dialog.setNegativeButton("否", null);
        dialog.show();

    }

    //跳转到实名认证之前先判断有没有实名认证
    public static boolean isRove(Context context, FinalOkGo finalOkGo) {
        // Runs the check with no follow-up action and returns the current value of flag, which the
        // reply callback updates.
        isRove(context, finalOkGo, null);
        return flag;
    }

    /**
     * Same request as isRove; status "0" then runs approved (if given) in the reply.
     */
    public static void isRove(Context context, FinalOkGo finalOkGo, Runnable approved) {
        // The status request carries no parameters and relies on whatever session the request
        // layer sends.
        HashMap<String, Object> params = new HashMap<>();
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.autonymSelect, params);
        finalOkGo.request(okBase, new Callback<AutonymSelectBean>() {
            @Override
            public void onSuccess(AutonymSelectBean o) {
                if (o.getCode() == 1) {
                    // The status is written to preferences first, and the switch reads it back
                    // from there. The stored "approve" value therefore always matches the latest
                    // reply.
                    SpUtil.put("approve", o.getData().getCardStatus());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", o.getData());
                    // "0" sets flag true and runs approved, which opens the caller's own page.
                    // "1" opens review, "2" opens rejected, "3" opens RealNameConfirmActivity
                    // without the bean. Unknown values also open RealNameConfirmActivity, but
                    // leave flag unchanged.
                    switch (SpUtil.getString("approve")) {
                        case "0":
                            flag = true;
                            if (approved != null)
                                approved.run();
                            break;
                        case "1":
                            flag = false;
                            startActivitys(context, ReviewActivity.class, bundle);
                            break;
                        case "2":
                            flag = false;
                            startActivitys(context, RejectedActivity.class, bundle);
                            break;
                        case "3":
                            flag = false;
                            startActivitys(context, RealNameConfirmActivity.class, null);
                            break;
                        default:
                            startActivitys(context, RealNameConfirmActivity.class, null);
                            break;
                    }
                } else {
                    // When code is not 1 the server message is shown, flag stays unchanged and
                    // approved is not run.
                    FToast.show(context, o.getMsg());
                }
            }
        }, false);
    }


    /**
     * Same request and status handling as isRove, except that status "0" opens
     * RealNameConfirmActivity with the bean instead of running a callback. Its return value is
     * flag as it stands when this method returns, not necessarily the status from this request.
     */
    public static boolean YRove(Context context, FinalOkGo finalOkGo) {
        HashMap<String, Object> params = new HashMap<>();
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.autonymSelect, params);
        finalOkGo.request(okBase, new Callback<AutonymSelectBean>() {
            @Override
            public void onSuccess(AutonymSelectBean o) {
                if (o.getCode() == 1) {
                    SpUtil.put("approve", o.getData().getCardStatus());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", o.getData());
                    switch (SpUtil.getString("approve")) {
                        case "0":
                            flag = true;
                            // Unlike status "3" and unknown statuses, the approved case passes the
                            // bean to the confirm screen.
                            startActivitys(context, RealNameConfirmActivity.class, bundle);

                            break;
                        case "1":
                            flag = false;
                            startActivitys(context, ReviewActivity.class, bundle);
                            break;
                        case "2":
                            flag = false;
                            startActivitys(context, RejectedActivity.class, bundle);
                            break;
                        case "3":
                            flag = false;
                            startActivitys(context, RealNameConfirmActivity.class, null);
                            break;
                        default:
                            startActivitys(context, RealNameConfirmActivity.class, null);
                            break;
                    }
                } else {
                    FToast.show(context, o.getMsg());
                }
            }
        }, false);


        return flag;
    }


    /**
     * 是否带视频图标
     *
     * @param p0
     * @param iv_video
     */
    public static void isVideo(String p0, final ImageView iv_video) {
        // Only "2" shows the video badge, and every other value hides it. Callers pass p0 as a
        // string, so an int p0 of 2 becomes "2" via + "".
        switch (p0) {
            case "1":
                iv_video.setVisibility(View.GONE);
                break;
            case "2":
                iv_video.setVisibility(View.VISIBLE);
                break;
            default:
                iv_video.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * From a context that is not an Activity (a push tap) the screen opens in a new task.
     */
    public static void startActivitys(Context context, Class<?> className, Bundle bundle) {
        Intent intent = new Intent(context, className);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // An Activity context starts the screen in its current task. Any other context, such as
        // the application context, needs the new-task flag for startActivity to succeed.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        FLog.d(context.getClass() + "=====to=====" + className);
    }


    /**
     * 首页新闻适配器
     */

    public static BaseQuickAdapter<NewBean, BaseViewHolder> baseNewAdapter(BaseQuickAdapter<NewBean, BaseViewHolder> baseNewBeanAdapter, List<NewBean> listNews) {
        // Binds each NewBean row in R.layout.item_news over the given list. Every tap on the row,
        // including taps on its picture grid, is routed to startNew.
        return new BaseQuickAdapter<NewBean, BaseViewHolder>(R.layout.item_news, listNews) {
            @Override
            protected void convert(final BaseViewHolder helper, final NewBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_source, item.getSource());
                // Keeps only the first ten characters of the publish date, so the date string must
                // be at least that long or substring throws.
                helper.setText(R.id.tv_time, item.getPublishDate().substring(0, 10));
                UserUtil.isVideo(item.getP0() + "", helper.getView(R.id.iv_video));
                final ImageView iv_img = helper.getView(R.id.iv_img);

                // mContext here is the adapter's own context, and it is passed on to startNew.
                helper.setOnClickListener(R.id.ll_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserUtil.startNew(mContext, item);
                    }
                });

                final RecyclerView rv_img = helper.getView(R.id.rv_img);
                final RelativeLayout rl_img = helper.getView(R.id.rl_img);
                // Picks the picture layout. With no images, the single image area shows the small
                // image if there is one, or hides it. With one or two images, only the first is
                // shown as a single picture. With three or more, the three-column grid is shown
                // instead. Example: a bean with two images shows only images[0].
                if (item.getImages() == null || item.getImages().size() == 0) {
                    if (!TextUtils.isEmpty(item.getSmallImage())) {
                        GlideUtil.intoDefault(mContext, item.getSmallImage(), iv_img, item.getId() + "");
                        rl_img.setVisibility(View.VISIBLE);
                    } else {
                        rl_img.setVisibility(View.GONE);
                    }
                    rv_img.setVisibility(View.GONE);
                } else {
                    if (item.getImages().size() < 3) {
                        // Trims the URL before loading, and the bean id is passed to GlideUtil
                        // along with it.
                        GlideUtil.intoDefault(mContext, item.getImages().get(0).getImage().trim(), iv_img, item.getId() + "");
                        rl_img.setVisibility(View.VISIBLE);
                        rv_img.setVisibility(View.GONE);
                    } else {
                        rl_img.setVisibility(View.GONE);
                        rv_img.setVisibility(View.VISIBLE);
                    }
                }
                // A new grid adapter is built on every bind, even when the grid is hidden, over
                // the same images list as the item.
                BaseQuickAdapter<ImgsBean, BaseViewHolder> imgAdapter = new BaseQuickAdapter<ImgsBean, BaseViewHolder>(R.layout.item_city_life_img, item.getImages()) {
                    @Override
                    protected void convert(BaseViewHolder helper, ImgsBean item) {
                        final ImageView iv_huodong = helper.getView(R.id.iv_huodong);
                        GlideUtil.intoDefault(mContext, item.getImage().trim(), iv_huodong, item.getName());
                    }
                };

                // Three columns, matching the three-or-more threshold above.
                rv_img.setLayoutManager(new GridLayoutManager(mContext, 3));
                rv_img.setAdapter(imgAdapter);
                // Releasing a touch on the grid clicks ll_open, so tapping a picture opens the
                // article. Returning false leaves the event unconsumed so the grid still handles
                // it.
                rv_img.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_UP:
                                helper.getView(R.id.ll_open).performClick();
                                break;
                        }
                        return false;
                    }
                });
            }
        };
    }

    /**
     * A null or empty url returns without navigating. When sm4Type is "Y", a user who is not
     * logged in goes to LoginActivity with no bundle. Any other sm4Type, including null because
     * "Y".equals(null) is false, opens Html5Activity at once. finalOkGo is only used on the "Y"
     * path.
     */
    public static void startWeb(Context mContext, FinalOkGo finalOkGo, String url, String title, String smallImage, String id, String p0, String sm4Type) {
        if (TextUtils.isEmpty(url))
            return;
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putString("imgUrl", smallImage);
        bundle.putString("id", id);
        bundle.putString("type", p0);
        bundle.putString("sm4Type", sm4Type);
        if ("Y".equals(sm4Type)) {
            if (SpUtil.getBoolean("is_login")) {
                // The page opens once the server reports status "0"; any other result is handled
                // by isRove.
                isRove(mContext, finalOkGo, () -> startActivitys(mContext, Html5Activity.class, bundle));
            } else {
                startActivitys(mContext, LoginActivity.class, null);
            }
        } else {
            startActivitys(mContext, Html5Activity.class, bundle);

        }
    }


    /**
     * When the package is found, a fixed scheme URI is opened in a new task; otherwise a toast is
     * shown. The URI is fixed no matter which packageName is passed.
     */
    public static void checkIsInstall(Context context, String packageName) {
        if (!isAvilible(packageName, context)) {
            FToast.show(context, "未安装支付宝，请下载安装");
        } else {
            Intent intent = new Intent();
            intent.setData(Uri.parse("alipays://platformapi/startapp?appId=20000193"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }

    /**
     * 判断是否安装相应APP
     *
     * @return
     */
    public static boolean isAvilible(String packageName, Context mContext) {
        // 获取所有已安装程序的包信息
        List<PackageInfo> pinfo = mContext.getPackageManager().getInstalledPackages(0);

        // Scans the installed package list linearly and compares names without regard to case,
        // returning on the first match. An empty list returns false.
        for (int i = 0; i < pinfo.size(); i++) {
            String pn = pinfo.get(i).packageName;
            if (pn.equalsIgnoreCase(packageName))
                return true;
        }
        return false;
    }


}
