/*
 * Receives push SDK broadcasts, routes them by action, and turns custom messages into system
 * notifications. onReceive dispatches on the action string: custom messages go to
 * createNofication, which picks pushNew or pushNotice by content type, while registration,
 * delivered-notification and opened events are only logged. Each builder parses the JSON message
 * into a bean and, on Android 8.0 and later, creates a high-importance channel named after the
 * bean's ID. It then posts a notification whose tap broadcasts the bean to PushMsgReceiver, so the
 * action and extra key set here must match the cases PushMsgReceiver switches on.
 */
package com.seltano.jlxr.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import cn.jpush.android.helper.Logger;

import com.seltano.jlxr.R;
import com.seltano.jlxr.bean.NewBean;
import com.seltano.jlxr.bean.PushNoticeBean;
import com.seltano.jlxr.httpModule.util.GsonUtil;
import com.seltano.jlxr.util.FLog;

public class MyPushReceiver extends BroadcastReceiver {
	private static final String TAG = "MyReceiver";

	private NotificationManager nm;

	@Override
	public void onReceive(Context context, Intent intent) {
		// nm is filled once per receiver instance on the first broadcast; the notification
		// builders below fetch their own manager instead of reading it.
		if (null == nm) {
			nm = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		Bundle bundle = intent.getExtras();
		Logger.d(TAG, "onReceive - " + intent.getAction() + ", extras: ");

		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
			Logger.d(TAG, "JPush 用户注册成功");

		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
			Logger.d(TAG, "接受到推送下来的自定义消息");
			// Custom messages are the only action that posts anything; the JSON body and its
			// content type both come from the extras.
			createNofication(context, bundle);

		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
			Logger.d(TAG, "接受到推送下来的通知");
			// Only logs the title, alert and extras; no notification is built for this action.
			receivingNotification(context, bundle);

		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
			Logger.d(TAG, "用户点击打开了通知");

		} else {
			Logger.d(TAG, "Unhandled intent - " + intent.getAction());
		}
	}

	/**
	 * 接收通知
	 */
	private void receivingNotification(Context context, Bundle bundle) {
		String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
		Logger.d(TAG, " title : " + title);
		String message = bundle.getString("cn.jpush.android.ALERT");
		Logger.d(TAG, "message : " + message);
		String extras = bundle.getString("cn.jpush.android.EXTRA");
		Logger.d(TAG, "extras : " + extras);
	}

	//创建通知，"info" 类型为新闻推送，其余按公告处理
	private void createNofication(Context context, Bundle bundle) {
		String message = bundle.getString("cn.jpush.android.MESSAGE");
		String type = bundle.getString("cn.jpush.android.CONTENT_TYPE");
		FLog.e(message);

		// A message with no content type is taken as a notice, like every type other than "info".
		switch (String.valueOf(type)) {
			case "info":
				pushNew(context, message);
				break;
			default:
				pushNotice(context, message);
				break;
		}
	}


	/**
	 *  创建公告推送通知
	 */
	private void pushNotice(Context context, String message) {
		PushNoticeBean info = GsonUtil.stringToObject(message, PushNoticeBean.class);
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder builder = null;
		// The message ID is used as the channel ID, the notification ID and the PendingIntent
		// request code, so it must be a decimal integer within int range or Integer.parseInt
		// throws further down; e.g. ID 42 gives channel "42" and notification 42.
		String id = "" + info.getMessageId();

		// Channels exist only from Android 8.0; each distinct ID gets its own channel, and
		// creating one whose ID already exists does not add a second. Older versions use the
		// channel-less builder.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel(id,
					"channel_name", NotificationManager.IMPORTANCE_HIGH);
			manager.createNotificationChannel(channel);
			builder = new NotificationCompat.Builder(context, id);
		} else {
			builder = new NotificationCompat.Builder(context);
		}

		// Non-breaking spaces (U+00A0) are stripped from the body text before display.
		builder.setContentTitle(info.getTitle())
				.setContentText(info.getText().replaceAll("\u00a0", ""))
				.setWhen(System.currentTimeMillis())
				.setSmallIcon(R.mipmap.logo_white)
				.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon))
				.setDefaults(Notification.DEFAULT_ALL)
				.setColor(context.getResources().getColor(R.color.theme_color));

		Intent intent = new Intent(context, PushMsgReceiver.class);

		intent.setAction("notice");
		// PushMsgReceiver reads this back with getParcelableExtra under the same key, in its
		// "notice" case.
		intent.putExtra("noticeBean", info);

		builder.setAutoCancel(true);
		// Using the ID as the request code keeps one PendingIntent per message;
		// FLAG_CANCEL_CURRENT replaces an earlier one with the same code, so a repeated ID carries
		// the newest bean.
		builder.setContentIntent(PendingIntent.getBroadcast(context, Integer.parseInt(id), intent,
				PendingIntent.FLAG_CANCEL_CURRENT));
		Notification notification = builder.build();
		notification.defaults = Notification.DEFAULT_ALL;
		// Posting with an ID already shown replaces that notification; notices and news share this
		// ID space, so notice 7 and news 7 overwrite each other.
		manager.notify(Integer.parseInt(id), notification);

	}

	/**
	 * Mirrors pushNotice for news: the ID comes from getId, the body from getDescription, and a
	 * tap broadcasts "com.jlxr.push" with the bean under "pushBean".
	 */
	private void pushNew(Context context, String message) {
		NewBean info = GsonUtil.stringToObject(message, NewBean.class);
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		NotificationCompat.Builder builder = null;
		String id = "" + info.getId();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel(id,
					"channel_name", NotificationManager.IMPORTANCE_HIGH);
			manager.createNotificationChannel(channel);
			builder = new NotificationCompat.Builder(context, id);
		} else {
			builder = new NotificationCompat.Builder(context);
		}

		builder.setContentTitle(info.getTitle())
				.setContentText(info.getDescription().replaceAll("\u00a0", ""))
				.setWhen(System.currentTimeMillis())
				.setSmallIcon(R.mipmap.logo_white)
				.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon))
				.setDefaults(Notification.DEFAULT_ALL)
				.setColor(context.getResources().getColor(R.color.theme_color));

		Intent intent = new Intent(context, PushMsgReceiver.class);

		intent.setAction("com.jlxr.push");
		intent.putExtra("pushBean", info);

		builder.setAutoCancel(true);
		builder.setContentIntent(PendingIntent.getBroadcast(context, Integer.parseInt(id), intent,
				PendingIntent.FLAG_CANCEL_CURRENT));
		Notification notification = builder.build();
		notification.defaults = Notification.DEFAULT_ALL;
		manager.notify(Integer.parseInt(id), notification);

	}

}
