package com.seltano.jlxr.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.regex.Pattern;

/**
 * 通用工具
 */
public class Utils {

    /**
     * Mainland mobile numbers: 11 digits, in the number blocks given out to the carriers
     * (13x, 145-149, 15x but 154, 162/165-167, 170-178, 18x, 190-193/195-199).
     */
    private static final Pattern MOBILE = Pattern.compile(
            "^1(3\\d|4[5-9]|5[0-35-9]|6[25-7]|7[0-8]|8\\d|9[0-35-9])\\d{8}$");

    /**
     * The province codes an ID number may start with.
     */
    private static final Pattern ID_AREA = Pattern.compile(
            "^(1[1-5]|2[1-3]|3[1-7]|4[1-6]|5[0-4]|6[1-5]|71|8[1-3])\\d{4}$");

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 验证手机号
     */
    public static boolean isMobileNO(String mobiles) {
        return !TextUtils.isEmpty(mobiles) && MOBILE.matcher(mobiles).matches();
    }

    /**
     * 验证身份证号 | an 18-character mainland ID number: a known province, a real birth date not in
     * the future, and the right check character (ISO 7064 MOD 11-2; a lowercase x is taken). A
     * wrong number shows a toast saying so.
     */
    public static boolean isLegalId(Context context, String id) {
        if (TextUtils.isEmpty(id)) {
            FToast.show(context, "请输入身份证号码");
            return false;
        }
        String idCard = id.trim().toUpperCase();
        if (!idCard.matches("^\\d{17}[\\dX]$")) {
            FToast.show(context, "身份证号码应为18位");
            return false;
        }
        if (!ID_AREA.matcher(idCard.substring(0, 6)).matches() || !isBirthday(idCard.substring(6, 14))) {
            FToast.show(context, "请输入正确的身份证号码");
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        if (ID_CHECK[sum % 11] != idCard.charAt(17)) {
            FToast.show(context, "请输入正确的身份证号码");
            return false;
        }
        return true;
    }

    private static boolean isBirthday(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date birthday = format.parse(yyyyMMdd);
            return birthday != null && !birthday.after(new Date())
                    && Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * 获取IP地址 | the device's IPv4 address on the local network, e.g. "192.168.1.23": the Wi-Fi
     * address when on Wi-Fi, else the first one of another interface; "" when there is none.
     */
    public static String getIPAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ip = wifiInfo == null ? 0 : wifiInfo.getIpAddress();
            if (ip != 0) {
                return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + (ip >> 24 & 0xFF);
            }
        }
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return "";
            }
            for (NetworkInterface networkInterface : Collections.list(interfaces)) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 复制到剪贴板
     */
    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
