/*
 * Holds coordinate-type name strings and a shared five-value float array whose elements any caller
 * may overwrite.
 */
package com.seltano.jlxr.service;

public class Utils {
    /**
     * 坐标类型
     */
    public static final String CoorType_BD09MC = "bd09";
    public static final String CoorType_BD09LL = "bd09ll";
    public static final String CoorType_GCJ02 = "gcj02";


    public static float[] EARTH_WEIGHT = new float[]{0.1f, 0.2f, 0.4f, 0.6f, 0.8f};
}
