package com.seltano.jlxr.article;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seltano.jlxr.bean.NewBean;
import com.seltano.jlxr.bean.UserBean;
import com.seltano.jlxr.util.UserUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Calls stubs/server from a test the way the app's requests do, and signs a fresh user in. */
final class Backend {
    private Backend() {
    }

    /** GET (post false) or form POST of api/path with the given key/value pairs. */
    static JsonObject call(boolean post, String path, String... kv) throws Exception {
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            query.append(i == 0 ? "" : "&").append(kv[i]).append('=')
                    .append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8.name()));
        }
        String base = System.getProperty("jlxr.server") + (path.startsWith("debug/") ? "" : "api/") + path;
        HttpURLConnection c = (HttpURLConnection) new URL(post ? base : base + "?" + query).openConnection();
        if (post) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(query.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(body);
        }
        return new Gson().fromJson(body.toString(StandardCharsets.UTF_8.name()), JsonObject.class);
    }

    /** Registers a new phone number and stores the session as the app's login does; verified also passes the real-name check. */
    static UserBean.DataBean signIn(boolean verified) throws Exception {
        String phone = "139" + String.format("%08d", System.nanoTime() % 100_000_000L);
        String secret = call(true, "user/sendSms", "phone", phone, "smsType", "2")
                .getAsJsonObject("data").get("secret").getAsString();
        String code = call(false, "debug/lastSms", "phone", phone)
                .getAsJsonObject("data").get("smsCode").getAsString();
        JsonObject reply = call(true, "user/userRegister", "phone", phone, "password", "secret1",
                "code", code, "secret", secret, "smsType", "2");
        UserBean.DataBean user = new Gson().fromJson(reply.get("data"), UserBean.DataBean.class);
        if (verified) {
            call(true, "my/autonymUpdate", "userToken", user.getUserToken(), "userId", user.getUserId(),
                    "cardName", "张三", "cardNum", "110101199001011234", "cardIdFront", "f.png", "cardIdReverse", "b.png");
            call(false, "debug/autonymReview", "phone", phone, "cardStatus", "0");
        }
        UserUtil.saveUserInfo(user);
        return user;
    }

    /** The first row of article/list whose id is the given one, as the lists hand it to UserUtil.startNew. */
    static NewBean row(String nodeId, int id) throws Exception {
        JsonObject list = call(false, "article/list", "nodeId", nodeId, "pageNoNum", "1", "pageSizeNum", "100");
        for (com.google.gson.JsonElement e : list.getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return new Gson().fromJson(e, NewBean.class);
            }
        }
        throw new AssertionError("no article " + id);
    }
}
