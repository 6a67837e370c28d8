package com.seltano.jlxr.kdxy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the text out of a dictation (iat) result: {"sn":1,"ws":[{"cw":[{"w":"..."}]}, ...]}.
 */
public class JSonHelper2 {

    /**
     * Joins the first candidate word of every "ws" entry. A result that cannot be parsed gives
     * what was read before the fault, or "".
     */
    public static String parseIatResult(String json) {
        StringBuffer ret = new StringBuffer();
        if (json == null) {
            return "";
        }
        try {
            JSONObject joResult = new JSONObject(json);
            JSONArray words = joResult.optJSONArray("ws");
            if (words == null) {
                return "";
            }
            for (int i = 0; i < words.length(); i++) {
                // 转写结果词，默认使用第一个结果
                JSONArray items = words.getJSONObject(i).optJSONArray("cw");
                if (items == null || items.length() == 0) {
                    continue;
                }
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.optString("w"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret.toString();
    }
}
