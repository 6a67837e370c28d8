/*
 * Opens one SharedPreferences file, named by name, in private mode through NewApplication.context,
 * and caches it together with a single shared Editor. Each put writes through that editor and then
 * commits synchronously on the calling thread. When a key is missing, the getters return "", 0, 0L
 * or false. The constants at the end are the stored key strings, so renaming one leaves data saved
 * under the old key unreachable.
 */
package com.seltano.jlxr.util;

import android.content.SharedPreferences;

import com.seltano.jlxr.application.NewApplication;

public class SpUtil {

    /**
     * Stays null until the first getInstance call; any getter, put or clear triggers that call.
     */
    private static SharedPreferences sp = null;
    private static SharedPreferences.Editor editor = null;
    // getSharedPreferences里面的值就是文件名字
    public static String name = "jingle";
    public static String historyList = "historyList";

    public static SharedPreferences getInstance() {
        if (sp == null) {
            sp = NewApplication.context.getSharedPreferences(
                    name,
                    android.content.Context.MODE_PRIVATE);
        }
        return sp;
    }

    private static SharedPreferences.Editor getEditor() {
        if (editor == null) {
            // Created once and reused by every put and clear, so they all share the same pending
            // edits.
            editor = getInstance().edit();
        }
        return editor;
    }

    public static void put(String key, String value) {
        getEditor().putString(key, value);
        // commit writes to disk before returning, so the value is persisted once put returns.
        getEditor().commit();
    }

    public static String getString(String key) {
        return getInstance().getString(key, "");
    }

    public static void put(String key, int value) {
        getEditor().putInt(key, value);
        getEditor().commit();
    }

    public static int getInt(String key) {
        // Reading a key that was stored as another type throws ClassCastException, as with the
        // other typed getters.
        return getInstance().getInt(key, 0);
    }

    public static void put(String key, long value) {
        getEditor().putLong(key, value);
        getEditor().commit();
    }

    public static long getLong(String key) {
        return getInstance().getLong(key, 0);
    }

    public static void put(String key, boolean value) {
        getEditor().putBoolean(key, value);
        getEditor().commit();
    }

    public static boolean getBoolean(String key) {
        return getInstance().getBoolean(key, false);
    }

    /**
     * Returns the cached instance without opening it, so this gives null if no other SpUtil call
     * has run yet.
     */
    public static SharedPreferences getSp() {
        return sp;
    }

    /**
     * Removes every key in the file, including IS_LOGIN, so the login check reads false
     * afterwards.
     */
    public static void clear() {
        getEditor().clear();
        getEditor().commit();
    }


    //公共
    public static final String USERTYPE = "user_type";  //记录用户身份
    public static final String ID = "user_id";  //记录用户Id
    public static final String KEY = "user_key";  //记录用户密钥
    public static final String REALNAME = "real_name";  //记录用户真实姓名
    public static final String PHONE = "phone";  //记录手机号
    public static final String PASSWORD = "password";  //记录用户密码
    public static final String USERNAME = "username";  //记录用户账号
    public static final String DRIVER_STATE = "audit_status";  //记录审核状态（audit_status）
    public static final String DRIVER_STATE_CONTENT = "audit_status_context";  //记录审核状态内容（audit_status_context）
    public static final String ADDRESS = "ADDRESS";  //记录地址
    public static final String PRESENT = "present";  //礼物
    public static final String APP_ROVE = "approve";
    public static final String VIP_USER = "vip_User";
    public static final String VOLUNTEER_STATUS = "volunteerStatus";  //志愿者审核状态
    public static final String IS_LOGIN = "is_login";  //用户登录
    public static final String YES = "tongyi";
    public static final String is_get_equipment = "equipment_yes_no";  //获取设备
    public static final String IS_FIRST = "is_first_install";  //app是否首次安装
    public static final String LOAD_VIDEO = "loadVideo";
    public static final String HEAD_IMG = "headImg";  //头像
    public static final String userToken = "userToken";  //消息推送绑定ID用
    public static final String CHANNELTV = "channeltv";  //保存选择的频道
    public static final String INTRO = "intro";  //个人简介
    public static final String isPermissions = "isPermissions";  //是否进行权限申请
    public static final String TEXT_SIZE = "text_size";  //字体大小
    public static final String LOCATION = "location";  //定位信息
    public static final String PROVINCE = "province";  //用户所在地区
    public static final String JPUSH = "jpush";  //当前极光推送得到的唯一id
    public static final String WhiteAppTheme = "WhiteAppTheme";  //当前app主题
    public static final String GENDER = "gender";  //当前登陆用户的性别

}
