package com.seltano.jlxr.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seltano.jlxr.AppTest;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.MainActivity;
import com.seltano.jlxr.bean.UserBean;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.UserUtil;

import org.junit.Before;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/** Account helpers: unique phones, the server's debug routes, a user registered through its routes. */
abstract class AccountTest extends AppTest {
    private static final AtomicInteger SEQ = new AtomicInteger();

    /** SpUtil keeps the preferences of the first test's application in a static field: start each test logged out. */
    @Before
    public void loggedOut() {
        SpUtil.clear();
    }

    /** A mobile number no other test uses. */
    static String phone() {
        return "139" + String.format("%08d", (System.nanoTime() / 1000 + SEQ.incrementAndGet()) % 100_000_000L);
    }

    /** GET (form == null) or form POST of a server path (e.g. "api/user/login", "debug/lastSms?phone=P"). */
    static JsonObject call(String path, String... form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server + path).openConnection();
        if (form.length > 0) {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=')
                        .append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    /** The last SMS code the server sent to the phone. */
    static String smsCode(String phone) throws IOException {
        return call("debug/lastSms?phone=" + phone).getAsJsonObject("data").get("smsCode").getAsString();
    }

    /** Registers the phone through the server's routes; returns the session reply. */
    static UserBean register(String phone, String password) throws IOException {
        String secret = call("api/user/sendSms", "phone", phone, "smsType", "2")
                .getAsJsonObject("data").get("secret").getAsString();
        JsonObject reply = call("api/user/userRegister", "phone", phone, "password", password,
                "code", smsCode(phone), "secret", secret);
        assertEquals(reply.toString(), 1, reply.get("code").getAsInt());
        return new Gson().fromJson(reply, UserBean.class);
    }

    /** A registered user whose session is saved as a login saves it. */
    static UserBean.DataBean loggedIn(String phone) throws IOException {
        UserBean.DataBean data = register(phone, "pass" + phone.substring(7)).getData();
        UserUtil.saveUserInfo(data);
        return data;
    }

    /** The main screen with the My tab open. */
    static MainActivity myTab() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.ll_tab_5).performClick();
        idle(100);
        return main;
    }

    /** Waits for the activity to open another one, then opens that. */
    static <T extends Activity> T opened(Activity from) throws ClassNotFoundException {
        assertTrue(waitFor(() -> shadowOf(from).peekNextStartedActivity() != null));
        return follow(from);
    }

    /** The first view of the type under the given one. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the latest toast says the text. */
    static void toastSays(String text) {
        assertTrue("toast: " + toast(), waitFor(() -> text.equals(toast())));
    }
}
