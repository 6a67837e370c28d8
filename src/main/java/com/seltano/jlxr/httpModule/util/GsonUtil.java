package com.seltano.jlxr.httpModule.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GsonUtil {
    /**
     * volatile so the double-checked lock below never hands another thread a partly built
     * instance.
     */
    private static volatile Gson gsonInstance = null;

    private GsonUtil() {
    }

    public static Gson getInstance() {
        if (gsonInstance == null) {
            synchronized (GsonUtil.class) {
                if (gsonInstance == null) {
                    // Null fields are written as JSON null instead of being dropped, so every key
                    // appears in the output.
                    gsonInstance = new GsonBuilder().serializeNulls().create();
                }
            }
        }
        return gsonInstance;
    }


    /**
     * 将json字符串转成对象（适用于数据格式明确的bean）
     *
     * <pre>
     * 使用其他方式传递对象时，需要重写toString，返回json格式的字符串，案例如下：
     *   public String toString() {
     *      return GsonUtil.beanToString(this);
     *   }
     * </pre>
     *
     * @param json json
     * @param type 数据类型
     * @return 相应的对象
     */
    public static <T> T stringToObject(String json, Class<T> type) {
        return GsonUtil.getInstance().fromJson(json, type);
    }


    /**
     * 将对象转成json字符串
     *
     * @param object 需要进行转化的object
     * @return json字符串
     */
    public static String beanToString(Object object) {
        return GsonUtil.getInstance().toJson(object);
    }

    /**
     * 对象转成json字符串
     *
     * @param object 需要进行转化的object
     * @return json字符串
     */
    public static String objectToString(Object object) {
        return GsonUtil.getInstance().toJson(object);
    }

    /**
     * json数组字符串转成 list
     *
     * @param data  json数组字符串
     * @param clazz 元素类型
     * @return 对象列表
     */
    public static List stringToList(String data, Class clazz) {
        List list = new ArrayList();

        // Throws if data is not a JSON array; elements are parsed one by one because a raw Class
        // cannot carry the list's element type.
        JsonArray jsonArray = new JsonParser().parse(data).getAsJsonArray();
        for (JsonElement jsonObject : jsonArray) {
            list.add(getInstance().fromJson(jsonObject, clazz));
        }

        return list;
    }
}
