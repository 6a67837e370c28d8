/*
 * Logs a visit for a home-screen service column and then opens the screen for that column.
 * homeServiceVisitLogSave first posts a visit record through setVisitor. If the column has no web
 * URL, it picks an activity by the column's number code; otherwise it opens Html5Activity on that
 * URL. setVisitor builds the request parameters according to the statistics type and posts them to
 * the visitLogSave endpoint through the caller's FinalOkGo. Navigation never checks the outcome of
 * that post.
 */
package com.seltano.jlxr.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.seltano.jlxr.activity.CitylifeActivity;
import com.seltano.jlxr.activity.EnterpriseActivity;
import com.seltano.jlxr.activity.GovernmentActivity;
import com.seltano.jlxr.activity.Html5Activity;
import com.seltano.jlxr.activity.LiveListActivity;
import com.seltano.jlxr.activity.LoginActivity;
import com.seltano.jlxr.activity.OrganActivity;
import com.seltano.jlxr.activity.OtherActivity;
import com.seltano.jlxr.activity.PeopleQueryActivity;
import com.seltano.jlxr.activity.PublicBlogActivity;
import com.seltano.jlxr.activity.SmallVideoActivity;
import com.seltano.jlxr.activity.SubscribeListActivity;
import com.seltano.jlxr.activity.VillageNewsActivity;
import com.seltano.jlxr.activity.VillagesAndTownsActivity;
import com.seltano.jlxr.activity.WebshopActivity;
import com.seltano.jlxr.activity.WonderfulCityActivity;
import com.seltano.jlxr.base.BaseFragment;
import com.seltano.jlxr.bean.BaseBean;
import com.seltano.jlxr.bean.ColumnBean;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.request.FinalOkGo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;

import java.util.HashMap;

public class VisitorStatisticsTool {

    /**
     * 首页选项卡点击事件
     *
     * @param mContext
     * @param item
     */
    public static void homeServiceVisitLogSave(Context mContext, ColumnBean.ColumnData item, FinalOkGo requests) {
        // A null column does nothing: no visit is logged and no screen opens.
        if (item == null) return;

        // Type "73" is logged before any navigation, so setVisitor sends type, infoId and device
        // but no varietyType; the empty string passed here is never uploaded.
        setVisitor(requests, "73", "", item.getId());
        // An empty or null web URL means a native screen chosen by number code; any non-empty URL
        // goes to the web view, whatever the code is.
        if (TextUtils.isEmpty(item.getWebUrl())) {
            switch (item.getNumber()) {
                case "ZW":
                    //政务门户
                    BaseFragment.startActivitys(mContext, GovernmentActivity.class, null);
                    break;
                case "BM":
                    //部门信息
                    BaseFragment.startActivitys(mContext, PeopleQueryActivity.class, null);
                    break;
                case "HJ":
                    //公共事业
                    BaseFragment.startActivitys(mContext, PublicBlogActivity.class, null);
                    break;
                case "DS":
                    //电商
                    BaseFragment.startActivitys(mContext, WebshopActivity.class, null);
                    break;
                case "ZB":
                    //直播
                    BaseFragment.startActivitys(mContext, LiveListActivity.class, null);
                    break;
                case "HD":
                    //精彩互动
                    BaseFragment.startActivitys(mContext, WonderfulCityActivity.class, null);
                    break;
                // This case sends the same name, infoId and type keys as the default case, but it
                // opens SmallVideoActivity instead of VillageNewsActivity.
                case "DSP":
                    //短视频
                    Bundle mBundle = new Bundle();
                    mBundle.putString("name", item.getName());
                    mBundle.putString("infoId", item.getId());
                    mBundle.putString("type", "moreService");
                    BaseFragment.startActivitys(mContext, SmallVideoActivity.class, mBundle);
                    break;
                // FP and DJ share OtherActivity and differ only in the number extra. For example,
                // FP sends HOME_ZX_TPGJ and DJ sends HOME_ZX_ZHDJ.
                case "FP":
                case "DJ":
                    Bundle b = new Bundle();
                    b.putString("name", item.getName());
                    if ("FP".equals(item.getNumber()))
                        b.putString("number", "HOME_ZX_TPGJ");
                    else
                        b.putString("number", "HOME_ZX_ZHDJ");
                    BaseFragment.startActivitys(mContext, OtherActivity.class, b);
                    break;
                case "TCSH":
                    //城市生活
                    BaseFragment.startActivitys(mContext, CitylifeActivity.class, null);
                    break;
                case "WDDY":
                    //我的订阅
                    if (SpUtil.getBoolean("is_login")) {
                        BaseFragment.startActivitys(mContext, SubscribeListActivity.class, null);
                    } else {
                        BaseFragment.startActivitys(mContext, LoginActivity.class, null);
                    }
                    break;
                case "XIANGZHEN":
                    //乡镇概况
                    BaseFragment.startActivitys(mContext, VillagesAndTownsActivity.class, null);
                    break;
                case "JIGUAN":
                    BaseFragment.startActivitys(mContext, OrganActivity.class, null);
                    break;
                case "QIYE":
                    BaseFragment.startActivitys(mContext, EnterpriseActivity.class, null);
                    break;
                case "XXQQ":
                    UserUtil.startStudy(mContext);
                    break;
                case "XSDWMJS":
                    UserUtil.startStudySXD(mContext);
                    break;
                // Any code not listed above, including an empty one, falls through to
                // VillageNewsActivity, which receives the column's name and id.
                default:
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("name", item.getName());
                    bundle1.putString("infoId", item.getId());
                    bundle1.putString("type", "moreService");
                    BaseFragment.startActivitys(mContext, VillageNewsActivity.class, bundle1);
                    break;
            }
        } else {
            // The web view gets the page URL, the column name as title, the column's image URL,
            // its id and an empty type.
            Bundle bundle = new Bundle();
            bundle.putString("url", item.getWebUrl());
            bundle.putString("title", item.getName());
            bundle.putString("imgUrl", item.getUrl());
            // Appending "" turns the id into a String; a null id would become the text "null".
            bundle.putString("id", item.getId() + "");
            bundle.putString("type", "");
            BaseFragment.startActivitys(mContext, Html5Activity.class, bundle);
        }
    }

    /**
     * app访问量统计
     *
     * @param type        统计类型，42 时不上传 infoId 和 varietyType，73 时不上传 varietyType
     * @param varietyType 具体栏目类型
     */
    public static void setVisitor(FinalOkGo finalOkGo, String type, String varietyType, String infoId) {
        // The parameters depend on type. For example, "42" sends only type and device, "73" sends
        // type, infoId and device, and any other type also adds varietyType.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        if (!"42".equals(type)) {
            map.put("infoId", infoId);
            if (!"73".equals(type)) {
                map.put("varietyType", varietyType);
            }

        }
        // Every request carries device "Android", whatever the type.
        map.put("device", "Android");
        OkBase okBase = OkBaseUtil.getOkBase("post", Constant.URL.Api.visitLogSave, map);
        // Only success is overridden, and its response message is written to the log and used for
        // nothing else.
        finalOkGo.request(okBase, new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                FLog.e("APP访问量统计******************" + bean.getMsg());
            }
        }, false);
    }
}
