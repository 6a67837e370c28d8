package com.seltano.jlxr.gov;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seltano.jlxr.AppTest;
import com.seltano.jlxr.activity.MainActivity;
import com.seltano.jlxr.bean.UserBean;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.UserUtil;
import com.seltano.jlxr.view.paging.PageGridView;

import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Helpers for the township and government jobs: a signed-in user, server calls, finding a row by its text. */
/* A tall screen, so every row of a short list is laid out. */
@Config(qualifiers = "w411dp-h2400dp")
public abstract class GovTest extends AppTest {

    @Before
    public void signedOut() {
        // SpUtil keeps its SharedPreferences object across tests; start each one signed out.
        SpUtil.getInstance().edit().clear().commit();
    }

    /** Calls a server route the way the app does (form POST) and returns its JSON reply. */
    protected static JsonObject call(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            in.transferTo(b);
            return JsonParser.parseString(b.toString("UTF-8")).getAsJsonObject();
        }
    }

    /** Signs a new user in by SMS code on the server and stores the session as the app's login does. */
    protected static UserBean.DataBean signIn() throws Exception {
        String phone = "139" + String.format("%08d", System.nanoTime() % 100_000_000L);
        call("api/user/sendSms", "phone", phone, "smsType", "1");
        JsonObject sms = call("debug/lastSms", "phone", phone).getAsJsonObject("data");
        JsonObject reply = call("api/user/smsLogin", "phone", phone, "code", sms.get("smsCode").getAsString(),
                "secret", sms.get("secret").getAsString());
        UserBean user = new Gson().fromJson(reply, UserBean.class);
        UserUtil.saveUserInfo(user.getData());
        return user.getData();
    }

    /** Has the signed-in user's real-name check approved on the server. */
    protected static void verify(UserBean.DataBean user) throws Exception {
        JsonObject r = call("api/my/autonymUpdate", "userId", user.getUserId(), "userToken", user.getUserToken(),
                "cardName", "张三", "cardNum", "110101199001011234", "cardIdFront", "f.png", "cardIdReverse", "b.png");
        assertTrue(r.toString(), r.get("code").getAsInt() == 1);
        call("debug/autonymReview", "phone", user.getPhone(), "cardStatus", "0");
    }

    /** The first shown view under root whose own text equals the given text. */
    protected static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the text shows under root. */
    protected static TextView shown(View root, String text) {
        assertTrue("not shown: " + text + " in " + texts(root), waitFor(() -> text(root, text) != null));
        return text(root, text);
    }

    /** Taps the view with the given id in the row (or header) that shows the text. */
    protected static void tapIn(View root, String text, int id) {
        View v = shown(root, text);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        v.findViewById(id).performClick();
    }

    /** Starts the app's main screen and taps the home service icon with the given name; returns the screen it opens. */
    protected static <T extends Activity> T fromHome(String icon) throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        View item = shown(main.getWindow().getDecorView(), icon);
        while (!(item.getParent() instanceof PageGridView)) {
            item = (View) item.getParent();
        }
        PageGridView grid = (PageGridView) item.getParent();
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        return follow(main);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
