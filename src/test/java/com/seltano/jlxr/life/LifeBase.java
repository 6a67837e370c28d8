package com.seltano.jlxr.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seltano.jlxr.AppTest;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.MainActivity;
import com.seltano.jlxr.bean.UserBean;
import com.seltano.jlxr.fragment.life.LifeCircleFragment;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.UserUtil;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/** Shared steps of the life-circle tests: a user made through the server, the life tab, rows, gates. */
abstract class LifeBase extends AppTest {
    private static final AtomicInteger SEQ = new AtomicInteger();

    /** SpUtil keeps its SharedPreferences from an earlier test's app: start each test logged out. */
    @Before
    public void loggedOut() {
        SpUtil.clear();
    }

    /** Sends a form to the server (path under the server root) and returns its JSON reply. */
    static JsonObject call(String path, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Registers a new phone through the server's SMS routes, real-name verified when asked, and
     * stores the session the way the app's login does (UserUtil.saveUserInfo).
     */
    static UserBean.DataBean login(boolean verified) throws Exception {
        String phone = String.format("139%08d", (System.nanoTime() / 1000 + SEQ.incrementAndGet()) % 100_000_000L);
        String secret = call("api/user/sendSms", "phone", phone, "smsType", "2").getAsJsonObject("data").get("secret").getAsString();
        String code = call("debug/lastSms?phone=" + phone).getAsJsonObject("data").get("smsCode").getAsString();
        JsonObject user = call("api/user/userRegister", "phone", phone, "password", "pass1234", "code", code, "secret", secret)
                .getAsJsonObject("data");
        String token = user.get("userToken").getAsString(), id = user.get("userId").getAsString();
        if (verified) {
            assertEquals(1, call("api/my/autonymUpdate", "userToken", token, "userId", id, "cardName", "张三",
                    "cardNum", "11010119900307123X", "cardIdFront", "f.png", "cardIdReverse", "b.png").get("code").getAsInt());
            call("debug/autonymReview?phone=" + phone + "&cardStatus=0");
            user = call("api/user/updateUserInfo", "userToken", token, "userId", id).getAsJsonObject("data");
        }
        UserBean.DataBean bean = new Gson().fromJson(user, UserBean.DataBean.class);
        UserUtil.saveUserInfo(bean);
        return bean;
    }

    /** The main screen (as LaunchActivity opens it) switched to the life-circle tab, its feed loaded. */
    static MainActivity lifeTab() {
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.ll_tab_3).performClick();
        assertTrue(waitFor(() -> feed(main) != null && feed(main).getAdapter().getItemCount() > 3));
        return main;
    }

    static View lifeView(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LifeCircleFragment) {
                return f.getView();
            }
        }
        return null;
    }

    static RecyclerView feed(MainActivity main) {
        View v = lifeView(main);
        return v == null ? null : v.findViewById(R.id.rv_life);
    }

    /** An entry of the feed's header (or its title bar), the feed scrolled to the top. */
    static View entry(MainActivity main, int id) {
        feed(main).scrollToPosition(0);
        idle(50);
        return lifeView(main).findViewById(id);
    }

    /** The row of the list that shows the text, scrolled into view; null when no row shows it. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(50);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && texts(holder.itemView).contains(text)) {
                return holder.itemView;
            }
            // Binding the last row may have asked for the next page: give it a moment to come.
            for (int wait = 0; wait < 40 && i == list.getAdapter().getItemCount() - 1; wait++) {
                idle(20);
                pause();
            }
        }
        return null;
    }

    static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Taps a view behind the real-name gate (UserUtil.isRove) until the screen it guards opens:
     * the gate answers from what the previous check's reply left, so a first tap may open nothing.
     */
    static <T extends Activity> T openGated(Activity host, View view) throws Exception {
        for (int i = 0; i < 2; i++) {
            SpUtil.put("approve", "");
            view.performClick();
            assertTrue(waitFor(() -> "0".equals(SpUtil.getString("approve"))));
            T next = follow(host);
            if (next != null) {
                return next;
            }
        }
        throw new AssertionError("the gated screen did not open");
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the view and waits for a toast with this text. */
    static boolean tapFor(View view, String text) {
        ShadowToast.reset();
        view.performClick();
        return waitFor(() -> text.equals(toast()));
    }

    static void type(View root, int id, String text) {
        EditText edit = root.findViewById(id);
        edit.setText(text);
    }

    /** The first view of the type under root, depth first. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        return next.getComponent().getClassName();
    }
}
