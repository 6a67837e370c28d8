/*
 * Handles taps on the notifications posted by MyPushReceiver: the action tells which bean type the
 * intent carries, and the bean decides what the app opens.
 */
package com.seltano.jlxr.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.seltano.jlxr.activity.UserInfoActivity;
import com.seltano.jlxr.bean.NewBean;
import com.seltano.jlxr.bean.PushNoticeBean;
import com.seltano.jlxr.httpModule.request.FinalOkGo;
import com.seltano.jlxr.util.FLog;
import com.seltano.jlxr.util.UserUtil;

public class PushMsgReceiver extends BroadcastReceiver {
    protected FinalOkGo finalOkGo;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A fresh request helper is created on every broadcast and passed to UserUtil.isRove.
        finalOkGo = new FinalOkGo(context);
        switch (intent.getAction()) {
            case "notice":
                PushNoticeBean info = intent.getParcelableExtra("noticeBean");
                // A missing or unreadable extra only logs and ends the broadcast.
                if (info == null) {
                    FLog.e("推送实体类转化异常");
                    return;
                }

                // MESSAGE_PERSONAL_CENTER_11 opens UserInfoActivity, _12 to _14 share one handler,
                // and any other type does nothing.
                switch (info.getMType()) {
                    case PushNoticeBean.MESSAGE_PERSONAL_CENTER_11:
                        UserUtil.startPushActivitys(context, UserInfoActivity.class, null);
                        break;
                    case PushNoticeBean.MESSAGE_PERSONAL_CENTER_12:
                    case PushNoticeBean.MESSAGE_PERSONAL_CENTER_13:
                    case PushNoticeBean.MESSAGE_PERSONAL_CENTER_14:
                        UserUtil.isRove(context, finalOkGo);
                        break;
                }
                break;

            // Matches the action set by MyPushReceiver.pushNew.
            case "com.jlxr.push":
                NewBean bean = intent.getParcelableExtra("pushBean");
                if (bean == null) {
                    FLog.e("推送实体类转化异常");
                    return;
                }

                UserUtil.startPushNews(context, bean);
                break;
        }
    }


}
