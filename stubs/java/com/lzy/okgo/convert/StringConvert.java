// Stand-in for OkGo 2.x (com.lzy.okgo.convert.StringConvert): reads a response body as text.
package com.lzy.okgo.convert;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class StringConvert {

    public static StringConvert create() {
        return new StringConvert();
    }

    /** Reads the whole body (charset from Content-Type, UTF-8 otherwise) and closes it. */
    public String convertSuccess(Response response) throws Exception {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        return body.string();
    }
}
