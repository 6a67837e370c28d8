package com.seltano.jlxr.util;

import android.os.Build;

import java.util.UUID;

/**
 * 设备标识 | a device id built from the build parameters, needing no permission, that stays the
 * same across installs of the app.
 */
public class MobileInfoUtil {

    /**
     * 伪唯一ID | "35" and 13 digits from the lengths of the build fields, made into a UUID together
     * with the serial number when the system gives it, e.g. "ffffffff-a1b2-...".
     */
    public static String getUniquePsuedoID() {
        String devIDShort = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
                + Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10
                + Build.HOST.length() % 10 + Build.ID.length() % 10
                + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10
                + Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10
                + Build.TYPE.length() % 10 + Build.USER.length() % 10;
        return new UUID(devIDShort.hashCode(), getSerial().hashCode()).toString();
    }

    /**
     * 标识类型 | what getUniquePsuedoID was built from: "serial" when the serial number was
     * readable, "build" when only the build fields were.
     */
    public static String getUniqueType() {
        return isKnown(Build.SERIAL) ? "serial" : "build";
    }

    private static String getSerial() {
        return isKnown(Build.SERIAL) ? Build.SERIAL : "serial";
    }

    private static boolean isKnown(String serial) {
        return serial != null && !serial.isEmpty() && !Build.UNKNOWN.equals(serial);
    }
}
