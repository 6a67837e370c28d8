package com.seltano.jlxr.my;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seltano.jlxr.bean.UserBean;
import com.seltano.jlxr.util.UserUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Registers fresh accounts on stubs/server over HTTP and signs them in the way LoginActivity does. */
public final class Accounts {
    private static long last;

    private Accounts() {
    }

    /** Calls server + path with a urlencoded form (key, value, ...) and returns the reply's JSON. */
    public static JsonObject call(String server, String path, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    /** A phone number no other test used in this JVM. */
    public static synchronized String newPhone() {
        last = Math.max(last + 1, System.nanoTime() % 100_000_000L);
        return "139" + String.format("%08d", last % 100_000_000L);
    }

    /** Registers a new account with the given password; returns the session the server gave. */
    public static UserBean register(String server, String phone, String password) throws Exception {
        JsonObject sent = call(server, "api/user/sendSms", "phone", phone, "smsType", "2");
        JsonObject sms = call(server, "debug/lastSms", "phone", phone).getAsJsonObject("data");
        JsonObject reply = call(server, "api/user/userRegister", "phone", phone, "password", password,
                "code", sms.get("smsCode").getAsString(), "secret", sent.getAsJsonObject("data").get("secret").getAsString());
        return new Gson().fromJson(reply, UserBean.class);
    }

    /** A new account, signed in on this device (the SP values and event a login stores). */
    public static UserBean.DataBean login(String server) throws Exception {
        UserBean.DataBean user = register(server, newPhone(), "secret1").getData();
        UserUtil.saveUserInfo(user);
        return user;
    }
}
