package com.seltano.jlxr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.seltano.jlxr.bean.UserBean;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.UserUtil;

import stubserver.StubServer;

/** Starts stubs/server once and points the app at it; helpers to drive screens as a user would. */
@RunWith(AppRunner.class)
public abstract class AppTest {
    protected static String server;
    private static long lastPhone;

    @BeforeClass
    public static void startServer() throws Exception {
        if (System.getProperty("jlxr.server") == null) {
            int port = StubServer.start(0);
            System.setProperty("jlxr.server", "http://127.0.0.1:" + port + "/");
            System.setProperty("jlxr.weather", "http://127.0.0.1:" + port + "/weather/");
        }
        server = System.getProperty("jlxr.server");
    }

    /** SpUtil keeps the preferences of the first app it saw in a static field: start each test with none. */
    @Before
    public void clearPreferences() {
        SpUtil.clear();
    }

    /** Lets the requests a test started answer within that test, not in the next one. */
    @After
    public void finishRequests() {
        answered();
        idle(100);
    }

    /** Sends the app's requests through this client; null goes back to OkGo's own. */
    protected static void okGoClient(okhttp3.OkHttpClient client) throws Exception {
        java.lang.reflect.Field field = OkGo.class.getDeclaredField("client");
        field.setAccessible(true);
        field.set(OkGo.getInstance(), client);
    }

    /** Waits until every request the app started has had its reply (its callback is then queued on the main looper). */
    protected static boolean answered() {
        okhttp3.Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        return waitFor(() -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0);
    }

    /**
     * Taps a view behind the real-name gate (UserUtil.isRove) and waits until the gate's reply has stored this
     * status. Replies still on their way (the start's session refresh also stores it) land first, so that none of
     * them stands for the gate's.
     */
    protected static void askGate(View view, String status) {
        answered();
        idle(50);
        SpUtil.put("approve", "");
        view.performClick();
        assertTrue(waitFor(() -> status.equals(SpUtil.getString("approve"))));
    }

    /** Runs the main looper (advancing its clock a little each round) until the condition holds. */
    protected static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** Opens the activity the given one started last, with the intent it was given. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
        return start(type, next);
    }

    /** Every text shown under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first shown text view under root whose own text is the given one, or null. */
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

    /** The first view of the type under root, depth first. */
    protected static <T extends View> T find(View root, Class<T> type) {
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

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** GET of a stubs/server route (path below its root, may hold a query) with name/value pairs; its JSON reply. */
    protected static JsonObject call(String path, String... kv) throws IOException {
        StringBuilder url = new StringBuilder(server).append(path);
        for (int i = 0; i < kv.length; i += 2) {
            url.append(i == 0 && path.indexOf('?') < 0 ? '?' : '&').append(kv[i]).append('=')
                    .append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** How many entries of a server log (visits, watches, ...) match all the given name/value pairs. */
    protected static int logged(String log, String... kv) {
        JsonObject logs;
        try {
            logs = call("debug/logs").getAsJsonObject("data");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        int n = 0;
        for (JsonElement e : logs.getAsJsonArray(log)) {
            boolean all = true;
            for (int i = 0; i < kv.length; i += 2) {
                JsonObject o = e.getAsJsonObject();
                all &= o.has(kv[i]) && kv[i + 1].equals(o.get(kv[i]).getAsString());
            }
            n += all ? 1 : 0;
        }
        return n;
    }

    /** A mobile number no other test in this run uses. */
    protected static synchronized String phone() {
        lastPhone = Math.max(lastPhone + 1, System.nanoTime() / 1000 % 100_000_000L);
        return String.format("139%08d", lastPhone % 100_000_000L);
    }

    /** The last SMS code the server sent to the phone. */
    protected static String smsCode(String phone) throws IOException {
        return call("debug/lastSms", "phone", phone).getAsJsonObject("data").get("smsCode").getAsString();
    }

    /** Registers the phone with the password through the server's SMS routes; returns the session reply. */
    protected static UserBean register(String phone, String password) throws IOException {
        String secret = call("api/user/sendSms", "phone", phone, "smsType", "2")
                .getAsJsonObject("data").get("secret").getAsString();
        JsonObject reply = call("api/user/userRegister", "phone", phone, "password", password,
                "code", smsCode(phone), "secret", secret);
        assertEquals(reply.toString(), 1, reply.get("code").getAsInt());
        return new Gson().fromJson(reply, UserBean.class);
    }

    /** A new user (password "secret1") signed in on this device, as {@link #signIn(String, boolean)}. */
    protected static UserBean.DataBean signIn(boolean verified) throws IOException {
        return signIn(phone(), verified);
    }

    /**
     * Registers the phone (password "secret1"); verified also has its real-name check approved on the server.
     * Stores the session as the app's login does (UserUtil.saveUserInfo) and returns it.
     */
    protected static UserBean.DataBean signIn(String phone, boolean verified) throws IOException {
        UserBean.DataBean user = register(phone, "secret1").getData();
        if (verified) {
            JsonObject r = call("api/my/autonymUpdate", "userToken", user.getUserToken(), "userId", user.getUserId(),
                    "cardName", "张三", "cardNum", "110101199001011234", "cardIdFront", "f.png", "cardIdReverse", "b.png");
            assertEquals(r.toString(), 1, r.get("code").getAsInt());
            call("debug/autonymReview", "phone", phone, "cardStatus", "0");
        }
        UserUtil.saveUserInfo(user);
        return user;
    }
}
