package com.seltano.jlxr.media;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seltano.jlxr.AppTest;
import com.seltano.jlxr.R;
import com.seltano.jlxr.activity.MainActivity;
import com.seltano.jlxr.bean.UserBean;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.util.UserUtil;

import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Steps shared by the media job tests: the media tab, rows found by their text, a server session. */
@Config(qualifiers = "w360dp-h2000dp") // a tall screen, so that whole lists are laid out
abstract class MediaBase extends AppTest {

    /** SpUtil keeps its SharedPreferences across tests: each test starts as a fresh install. */
    @Before
    public void freshPreferences() {
        SpUtil.getInstance().edit().clear().commit();
    }

    /** Opens the main screen and its media tab, and waits for the sections of media/home. */
    static MainActivity mediaTab() {
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.ll_tab_2).performClick();
        assertTrue(waitFor(() -> {
            RecyclerView rv = main.findViewById(R.id.rv_media);
            return rv != null && rv.isShown() && rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 8;
        }));
        return main;
    }

    /** Scrolls the media home to the section at the position and returns its row once laid out. */
    static View section(MainActivity main, int position) {
        RecyclerView rv = main.findViewById(R.id.rv_media);
        rv.scrollToPosition(position);
        View[] row = new View[1];
        assertTrue(waitFor(() -> (row[0] = rv.getLayoutManager().findViewByPosition(position)) != null));
        return row[0];
    }

    /** The first shown text view under root whose text is the given one, or null. */
    static TextView text(View root, String text) {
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

    /** Taps the view of the given id that holds the text (as a user taps a list row). */
    static void tap(View root, String text, int id) {
        assertTrue("no " + text, waitFor(() -> text(root, text) != null));
        View v = text(root, text);
        while (v.getId() != id) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle(50);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** GET on stubs/server (path below its root) as JSON. */
    static JsonObject call(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server + path).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    /** Signs the phone in by SMS on the server and saves the session as the app's login does. */
    static void login(String phone) throws Exception {
        call("api/user/sendSms?smsType=1&phone=" + phone);
        JsonObject sms = call("debug/lastSms?phone=" + phone).getAsJsonObject("data");
        JsonObject reply = call("api/user/smsLogin?phone=" + phone + "&code=" + sms.get("smsCode").getAsString()
                + "&secret=" + URLEncoder.encode(sms.get("secret").getAsString(), "UTF-8"));
        UserBean user = new Gson().fromJson(reply, UserBean.class);
        assertNotNull(reply.toString(), user.getData());
        UserUtil.saveUserInfo(user.getData());
    }

    /** A phone number no other test uses. */
    static String phone() {
        return "139" + String.format("%08d", System.nanoTime() % 100_000_000L);
    }
}
