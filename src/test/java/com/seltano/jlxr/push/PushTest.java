/*
 * Simulates JPush custom messages by broadcasting the host's MESSAGE_RECEIVED intent to this app
 * only, then inspects what the app posts through Robolectric's shadow NotificationManager.
 * Notifications are fetched by the message's own id or messageId, so each distinct id is expected
 * to give its own notification. Tapping sends the notification's content intent and takes the next
 * started activity from the application shadow, which consumes that entry, so taps are checked in
 * order. The content type "info" gives articles and short videos; "notice", or no type at all,
 * gives notices whose mType picks the screen to open.
 */
package com.seltano.jlxr.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.seltano.jlxr.AppTest;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.RealNameConfirmActivity;
import com.seltano.jlxr.activity.UserInfoActivity;
import com.seltano.jlxr.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

public class PushTest extends AppTest {
    private Application app;
    private ShadowNotificationManager notifications;

    @Before
    public void signedOut() {
        app = RuntimeEnvironment.getApplication();
        // Fetched before each test, so the counts and lookups below refer to the current test's
        // application.
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** A custom message as the JPush host broadcasts it to the app. */
    private void push(String type, String message) {
        Intent intent = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        // Both category and package are set to the app's own package; setPackage limits delivery
        // to receivers inside this app.
        intent.addCategory(app.getPackageName());
        intent.setPackage(app.getPackageName());
        intent.putExtra("cn.jpush.android.MESSAGE", message);
        // A null type leaves the extra out entirely, which the last test relies on to reach the
        // fallback.
        if (type != null) {
            intent.putExtra("cn.jpush.android.CONTENT_TYPE", type);
        }
        app.sendBroadcast(intent);
        // Gives the receiver time to run and post its notification before the caller inspects
        // anything.
        idle(50);
    }

    /** Taps the notification: its content intent goes out and the screen it opens is the next one started. */
    private Intent tap(int id) throws Exception {
        // contentIntent is a PendingIntent, and send() fires it just as a tap on the notification
        // would.
        notifications.getNotification(id).contentIntent.send();
        // The peek leaves the entry in place, so the get below returns that same intent and
        // removes it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(Notification n, String key) {
        // Fails with NullPointerException if the key is absent; the tests ask only for the title
        // and text keys.
        return n.extras.getCharSequence(key).toString();
    }

    @Test
    public void aPushedNewsItemShowsAsANotificationThatOpensTheArticle() throws Exception {
        // The description ends in a non-breaking space, which the text assertion below expects to
        // be gone.
        push("info", "{\"id\":1,\"p0\":1,\"nodeId\":\"211\",\"title\":\"县委召开常委会议研究部署重点工作\","
                + "\"description\":\"传达学习上级会议精神\u00a0\"}");
        push("info", "{\"id\":46,\"p0\":8,\"title\":\"龙舟训练进行时\",\"description\":\"短视频\"}");
        // The distinct ids 1 and 46 give two separate notifications rather than one replacing the
        // other.
        assertEquals(2, notifications.size());
        Notification news = notifications.getNotification(1);
        assertEquals("县委召开常委会议研究部署重点工作", text(news, Notification.EXTRA_TITLE));
        assertEquals("传达学习上级会议精神", text(news, Notification.EXTRA_TEXT));

        Intent open = tap(1);
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        // The activity is started from the notification and not from another activity, so it needs
        // a new task.
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The recorded intent is started by hand, so the article screen can be checked for the
        // pushed title.
        WebViewActivity article = start(WebViewActivity.class, open);
        assertTrue(waitFor(() -> "县委召开常委会议研究部署重点工作".contentEquals(
                ((TextView) article.findViewById(R.id.tv_detail_title)).getText())));

        Intent video = tap(46);
        assertEquals("com.seltano.jlxr.activity.ShortVideoPlayActivity", video.getComponent().getClassName());
        // The numeric id 46 reaches the video screen as the string "46" under infoId.
        assertEquals("46", video.getStringExtra("infoId"));
    }

    @Test
    public void aPushedNoticeOpensWhatItsTypeNames() throws Exception {
        signIn(false);
        push("notice", "{\"messageId\":901,\"mType\":11,\"title\":\"资料\",\"text\":\"请完善个人资料\"}");
        push("notice", "{\"messageId\":902,\"mType\":12,\"title\":\"实名认证\",\"text\":\"请完成实名认证\"}");
        push("notice", "{\"messageId\":903,\"mType\":21,\"title\":\"优惠券\",\"text\":\"优惠券即将到期\"}");
        // The three distinct messageIds 901, 902 and 903 give three notifications.
        assertEquals(3, notifications.size());
        assertEquals("请完成实名认证", text(notifications.getNotification(902), Notification.EXTRA_TEXT));

        assertEquals(UserInfoActivity.class.getName(), tap(901).getComponent().getClassName());
        // Not yet verified: the real-name check sends the user to the verification screen.
        assertEquals(RealNameConfirmActivity.class.getName(), tap(902).getComponent().getClassName());
        // tap() would wait for a start that never comes, so the intent is sent directly. After the
        // pause, nothing has been started for mType 21.
        notifications.getNotification(903).contentIntent.send();
        idle(200);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aMessageWithoutAContentTypeIsShownAsANotice() {
        // With no content type the JSON is still treated as a notice, and its messageId 904
        // becomes the notification id.
        push(null, "{\"messageId\":904,\"mType\":21,\"title\":\"停水通知\",\"text\":\"明日城区停水\"}");
        assertEquals(1, notifications.size());
        assertEquals("明日城区停水", text(notifications.getNotification(904), Notification.EXTRA_TEXT));
    }
}
