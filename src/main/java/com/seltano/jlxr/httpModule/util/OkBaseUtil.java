/*
 * Builds OkBase request descriptions by writing shared parameters into the caller's map and
 * handing it to OkBase.Builder. The caller's map is changed in place, and any keys it already
 * holds with these names are overwritten. The variants differ only in which parameters they add
 * and whether headers or files are attached.
 */
package com.seltano.jlxr.httpModule.util;

import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.util.Constant;
import com.seltano.jlxr.util.FLog;
import com.seltano.jlxr.util.MobileInfoUtil;
import com.seltano.jlxr.util.SpUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class OkBaseUtil {
    public OkBaseUtil() {
    }


    /**
     * Adds the site id, the stored user id and token, and two device identifiers; a null map
     * throws NullPointerException at the first put.
     */
    public static OkBase getOkBase(String requestType, String url, java.util.Map<String, Object> map) {
        map.put("siteId", Constant.siteId);
        map.put("userId", SpUtil.getString("user_id"));
        map.put("userToken", SpUtil.getString("userToken"));
        map.put("uniquePsuedoID", MobileInfoUtil.getUniquePsuedoID());
        map.put("uniqueType", MobileInfoUtil.getUniqueType());

        FLog.d("RequestType----------" + requestType);

        HashMap<String, String> headMap = new HashMap<>();
        // The Referer header is the request URL itself.
        headMap.put("Referer", url);
        return new OkBase.Builder()
                .setRequestType(requestType)// 请求方式：GET,POST
                .setRequestUrl(url)// 完整的URL
                .setParams(map)// HashMap:参数名、参数值键值对
                .setRequestHeaders(headMap)
                .build();
    }


    /**
     * Adds the site, user id and token but no device identifiers, and sets no headers.
     */
    public static OkBase getLaunchOkBase(String requestType, String url, HashMap<String, Object> map) {
        map.put("siteId", Constant.siteId);
        map.put("userId", SpUtil.getString("user_id"));
        map.put("userToken", SpUtil.getString("userToken"));

        return new OkBase.Builder()
                .setRequestType(requestType)// 请求方式：GET,POST
                .setRequestUrl(url)// 完整的URL
                .setParams(map)// HashMap:参数名、参数值键值对
                .build();
    }

    public static OkBase getOkBase(String requestType, String url, HashMap<String, Object> map, HashMap<String, List<File>> files) {
        // Puts the fixed value 2 under siteId and adds no user or device keys before attaching the
        // files.
        map.put("siteId", 2);

        return new OkBase.Builder()
                .setRequestType(requestType)// 请求方式：GET,POST
                .setRequestUrl(url)// 完整的URL
                .setParams(map)// HashMap:参数名、参数值键值对
                .setFiles(files).build();
    }

}
