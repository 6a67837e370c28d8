package com.seltano.jlxr.search;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seltano.jlxr.bean.UserBean;
import com.seltano.jlxr.httpModule.util.GsonUtil;
import com.seltano.jlxr.util.UserUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** A user signed in through the server's SMS login and saved as the app saves it; server calls and logs. */
public final class Session {
    private Session() {
    }

    /** GET server + path with name/value pairs; the reply as JSON. */
    public static JsonObject get(String server, String path, String... kv) throws Exception {
        StringBuilder url = new StringBuilder(server).append(path).append('?');
        for (int i = 0; i < kv.length; i += 2) {
            url.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8")).append('&');
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Signs a new user in with an SMS code, saves the session in the app; with realName the user is verified too. */
    public static UserBean.DataBean login(String server, boolean realName) throws Exception {
        String phone = "139" + String.format("%08d", System.nanoTime() % 100_000_000L);
        get(server, "api/user/sendSms", "phone", phone, "smsType", "1");
        JsonObject sms = get(server, "debug/lastSms", "phone", phone).getAsJsonObject("data");
        JsonObject reply = get(server, "api/user/smsLogin", "phone", phone,
                "code", sms.get("smsCode").getAsString(), "secret", sms.get("secret").getAsString());
        UserBean.DataBean user = GsonUtil.stringToObject(reply.get("data").toString(), UserBean.DataBean.class);
        if (realName) {
            get(server, "api/my/autonymUpdate", "userToken", user.getUserToken(), "cardName", "测试用户",
                    "cardNum", "110101199001011234", "cardIdFront", "front.png", "cardIdReverse", "back.png");
            get(server, "debug/autonymReview", "phone", phone, "cardStatus", "0");
        }
        UserUtil.saveUserInfo(user);
        return user;
    }

    /** How many entries of a server log (visits, watches, ...) match all the given name/value pairs. */
    public static int logged(String server, String log, String... kv) throws Exception {
        int n = 0;
        for (com.google.gson.JsonElement e : get(server, "debug/logs").getAsJsonObject("data").getAsJsonArray(log)) {
            boolean all = true;
            for (int i = 0; i < kv.length; i += 2) {
                JsonObject o = e.getAsJsonObject();
                all &= o.has(kv[i]) && kv[i + 1].equals(o.get(kv[i]).getAsString());
            }
            n += all ? 1 : 0;
        }
        return n;
    }
}
