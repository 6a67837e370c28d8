/*
 * Opens a share panel for a news item, a web page or a live stream, and reports each share to
 * visitor statistics. Each show method first stores the FinalOkGo, a content-kind code and the
 * item id in static fields. Users who are not logged in are sent to LoginActivity; otherwise
 * UserUtil.isRove is checked before the OnekeyShare panel is built. The panel's
 * ShareContentCustomizeDemo reads those static fields only when the user picks a platform, so a
 * later show call made before that pick changes what the earlier share reports.
 */
package com.seltano.jlxr.util;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.LoginActivity;
import com.seltano.jlxr.base.BaseActivity;
import com.seltano.jlxr.bean.LiveDetailBean;
import com.seltano.jlxr.bean.NewBean;
import com.seltano.jlxr.bean.NewsDetail;
import com.seltano.jlxr.httpModule.request.FinalOkGo;

public class ShareUtils {

    // 没有图片时使用的默认分享图
    private static final String DEFAULT_IMAGE_URL = "https://media.example/app/1/image/public/icon_default.png";

    /**
     * The FinalOkGo that onShare uses to send the report, held from the show call until the user
     * picks a platform.
     */
    private static FinalOkGo finalOkGos;
    /**
     * Content-kind code sent with the report: "1" from showNewBeanShare and showShare, "2" from
     * showH5Share, "3" from showTVLiveShare, and "4" from showLiveShare.
     */
    private static String varietyType;
    /**
     * The item id as text, reported together with varietyType.
     */
    private static String infoId;
    /**
     * Set per platform in onShare. An unmatched platform sets it to null.
     */
    private static String type;

    /**
     * The static report state is written before the login check, so it changes even when the user
     * is sent to login and nothing is shared. The panel opens once the UserUtil.isRove reply
     * reports status "0".
     */
    public static void showNewBeanShare(Context context, FinalOkGo finalOkGo, NewBean mNewBean) {
        ShareUtils.finalOkGos = finalOkGo;
        varietyType="1";
        // Concatenation turns the numeric id into text; id 42 is stored as "42".
        infoId = "" + mNewBean.getId();
        if (!SpUtil.getBoolean(SpUtil.IS_LOGIN)) {
            BaseActivity.startActivitys(context, LoginActivity.class, null);
            return;
        }
        UserUtil.isRove(context, finalOkGo, () -> {
            // The detail address is built three times from MAIN_URL; for id 42 each is MAIN_URL +
            // "draw/jkx_details.html?infoId=42".
            OnekeyShare oks = new OnekeyShare();
            //关闭sso授权
            oks.disableSSOWhenAuthorize();
            // title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
            oks.setTitle(mNewBean.getTitle());
            // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
            oks.setTitleUrl(Constant.URL.Server.MAIN_URL+ "draw/jkx_details.html?infoId=" + mNewBean.getId());
            // text是分享文本，所有平台都需要这个字段
            if (TextUtils.isEmpty(mNewBean.getTitle())) {
                // TextUtils.isEmpty also treats null as empty, so a missing title falls back to
                // the app name for the share text.
                oks.setText(context.getString(R.string.app_name));
            } else {
                oks.setText(mNewBean.getTitle());
            }

            //网络图片的url：所有平台
            if (TextUtils.isEmpty(mNewBean.getSmallImage())) {
                // A missing image falls back to DEFAULT_IMAGE_URL, so the share always carries an
                // image URL.
                oks.setImageUrl(DEFAULT_IMAGE_URL);
            } else {
                oks.setImageUrl(mNewBean.getSmallImage());
            }
            // url在微信、微博，Facebook等平台中使用
            oks.setUrl(Constant.URL.Server.MAIN_URL + "draw/jkx_details.html?infoId=" + mNewBean.getId());
            // site是分享此内容的网站名称，仅在QQ空间使用
            oks.setSite(context.getString(R.string.app_name));
            // siteUrl是分享此内容的网站地址，仅在QQ空间使用
            oks.setSiteUrl(Constant.URL.Server.MAIN_URL + "draw/jkx_details.html?infoId=" + mNewBean.getId());

            // 启动分享GUI
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
            // show comes last, after the customize callback is set, so the report hook is in place
            // for whichever platform is picked.
            oks.show(context);
        });
    }

    /**
     * Shares a page the caller supplies: mUrl is used unchanged for titleUrl, url and siteUrl, and
     * id is stored as infoId with no conversion. The login and isRove order is the same as in
     * showNewBeanShare.
     */
    public static void showH5Share(Context context, FinalOkGo finalOkGo, String title, final String mUrl, final String imgUrl, final String id,final String Type) {
        ShareUtils.finalOkGos = finalOkGo;
        ShareUtils.varietyType="2";
        infoId = id;
        if (!SpUtil.getBoolean(SpUtil.IS_LOGIN)) {
            BaseActivity.startActivitys(context, LoginActivity.class, null);
            return;
        }
        UserUtil.isRove(context, finalOkGo, () -> {
            OnekeyShare oks = new OnekeyShare();
            //关闭sso授权
            oks.disableSSOWhenAuthorize();
            // title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
            oks.setTitle(title);
            // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
            oks.setTitleUrl(mUrl);
            // text是分享文本，所有平台都需要这个字段
            if (TextUtils.isEmpty(title)) {
                oks.setText(context.getString(R.string.app_name));
            } else {
                oks.setText(title);
            }

            //网络图片的url：所有平台
            FLog.d("str=="+imgUrl);
            if (TextUtils.isEmpty(imgUrl)) {
                oks.setImageUrl(DEFAULT_IMAGE_URL);
            } else {
                oks.setImageUrl(imgUrl);
            }
            // url在微信、微博，Facebook等平台中使用
            oks.setUrl(mUrl);
            // site是分享此内容的网站名称，仅在QQ空间使用
            oks.setSite(context.getString(R.string.app_name));
            // siteUrl是分享此内容的网站地址，仅在QQ空间使用
            oks.setSiteUrl(mUrl);

            // 启动分享GUI
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
            oks.show(context);
        });
    }

    /**
     * Links to MAIN_URL + "share/tvlive/index.html?id=" plus id; a null id is concatenated as the
     * text "null" into infoId and every URL.
     */
    public static void showTVLiveShare(Context context, FinalOkGo finalOkGo, Integer id, String title,  String image) {
        ShareUtils.finalOkGos = finalOkGo;
        varietyType="3";
        infoId = "" + id;
        if (!SpUtil.getBoolean(SpUtil.IS_LOGIN)) {
            BaseActivity.startActivitys(context, LoginActivity.class, null);
            return;
        }
        UserUtil.isRove(context, finalOkGo, () -> {
            OnekeyShare oks = new OnekeyShare();
            //关闭sso授权
            oks.disableSSOWhenAuthorize();
            // title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
            oks.setTitle(title);
            // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
            oks.setTitleUrl(Constant.URL.Server.MAIN_URL + "share/tvlive/index.html?id=" + id);
            // text是分享文本，所有平台都需要这个字段
            if (TextUtils.isEmpty(title)) {
                oks.setText(context.getString(R.string.app_name));
            } else {
                // Only the share text goes through ParseHtml.convertPText; setTitle receives the
                // raw title.
                String str = ParseHtml.convertPText(title);
                oks.setText(str);
            }

            //网络图片的url：所有平台
            if (TextUtils.isEmpty(image)) {
                oks.setImageUrl(DEFAULT_IMAGE_URL);
            } else {
                oks.setImageUrl(image);
            }
            // url在微信、微博，Facebook等平台中使用
            oks.setUrl(Constant.URL.Server.MAIN_URL + "share/tvlive/index.html?id=" + id);
            // site是分享此内容的网站名称，仅在QQ空间使用
            oks.setSite(context.getString(R.string.app_name));
            // siteUrl是分享此内容的网站地址，仅在QQ空间使用
            oks.setSiteUrl(Constant.URL.Server.MAIN_URL + "share/tvlive/index.html?id=" + id);

            // 启动分享GUI
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
            oks.show(context);
        });
    }

    /**
     * Takes a loaded NewsData detail; unlike showNewBeanShare, it fills the share text from
     * getText rather than from the title.
     */
    public static void showShare(Context context, FinalOkGo finalOkGo, NewsDetail.NewsData mData) {
        // Does nothing until the item's detail has loaded.
        if (mData == null) return;
        ShareUtils.finalOkGos = finalOkGo;
        varietyType="1";
        infoId = "" + mData.getId();
        if (!SpUtil.getBoolean(SpUtil.IS_LOGIN)) {
            BaseActivity.startActivitys(context, LoginActivity.class, null);
            return;
        }
        UserUtil.isRove(context, finalOkGo, () -> {
            OnekeyShare oks = new OnekeyShare();
            //关闭sso授权
            oks.disableSSOWhenAuthorize();
            // title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
            oks.setTitle(mData.getTitle());
            // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
            oks.setTitleUrl(Constant.URL.Server.MAIN_URL + "draw/jkx_details.html?infoId=" + mData.getId());
            // text是分享文本，所有平台都需要这个字段
            if (TextUtils.isEmpty(mData.getText())) {
                oks.setText(context.getString(R.string.app_name));
            } else {
                // An empty text falls back to the app name even when a title exists.
                String str = ParseHtml.convertPText(mData.getText());
                oks.setText(str);
            }

            //网络图片的url：所有平台
            if (TextUtils.isEmpty(mData.getSmallImage())) {
                oks.setImageUrl(DEFAULT_IMAGE_URL);
            } else {
                oks.setImageUrl(mData.getSmallImage());
            }
            // url在微信、微博，Facebook等平台中使用
            oks.setUrl(Constant.URL.Server.MAIN_URL + "draw/jkx_details.html?infoId=" + mData.getId());
            // site是分享此内容的网站名称，仅在QQ空间使用
            oks.setSite(context.getString(R.string.app_name));
            // siteUrl是分享此内容的网站地址，仅在QQ空间使用
            oks.setSiteUrl(Constant.URL.Server.MAIN_URL + "draw/jkx_details.html?infoId=" + mData.getId());

            // 启动分享GUI
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
            oks.show(context);
        });
    }


    /**
     * Shares a live item under MAIN_URL + "share/shopLive/index.html?id=" plus its id.
     */
    public static void showLiveShare(Context context, FinalOkGo finalOkGo, LiveDetailBean live) {
        ShareUtils.finalOkGos = finalOkGo;
        varietyType="4";
        infoId = "" + live.getId();
        if (!SpUtil.getBoolean(SpUtil.IS_LOGIN)) {
            BaseActivity.startActivitys(context, LoginActivity.class, null);
            return;
        }
        UserUtil.isRove(context, finalOkGo, () -> {
            // The share text here is always the app name; only the title, cover image and URLs
            // come from the live item.
            OnekeyShare oks = new OnekeyShare();
            //关闭sso授权
            oks.disableSSOWhenAuthorize();
            // title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
            oks.setTitle(live.getTitle());
            // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
            oks.setTitleUrl(Constant.URL.Server.MAIN_URL + "share/shopLive/index.html?id=" + live.getId());
            // text是分享文本，所有平台都需要这个字段
            oks.setText(context.getString(R.string.app_name));

            //网络图片的url：所有平台
            if (TextUtils.isEmpty(live.getCoverUrl())) {
                oks.setImageUrl(DEFAULT_IMAGE_URL);
            } else {
                oks.setImageUrl(live.getCoverUrl());
            }
            // url在微信、微博，Facebook等平台中使用
            oks.setUrl(Constant.URL.Server.MAIN_URL + "share/shopLive/index.html?id=" + live.getId());
            // site是分享此内容的网站名称，仅在QQ空间使用
            oks.setSite(context.getString(R.string.app_name));
            // siteUrl是分享此内容的网站地址，仅在QQ空间使用
            oks.setSiteUrl(Constant.URL.Server.MAIN_URL + "share/shopLive/index.html?id=" + live.getId());

            // 启动分享GUI
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
            oks.show(context);
        });
    }


    // 分享时按平台上报统计
    public static class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

        /**
         * Runs when the user picks a platform in the panel. The platform name selects a type code,
         * then VisitorStatisticsTool.setVisitor sends it with the static finalOkGos, varietyType
         * and infoId.
         */
        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            FLog.d("分享===" + platform.getName());

            // Matches exact platform name strings; each listed name maps to a fixed code, and any
            // other name reaches default.
            switch (platform.getName()) {
                case "QQ"://QQ
                    type = "53";
                    break;
                case "QZone"://QQ空间
                    type = "54";
                    break;
                case "SinaWeibo"://新浪微博
                    type = "55";
                    break;
                case "WechatMoments"://微信朋友圈
                    type = "52";
                    break;
                case "Wechat"://微信
                    type = "51";
                    break;
                default:
                    type = null;
                    break;
            }
            VisitorStatisticsTool.setVisitor(finalOkGos, type, varietyType, infoId);
        }

    }
}
