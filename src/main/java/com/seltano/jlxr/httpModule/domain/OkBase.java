package com.seltano.jlxr.httpModule.domain;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function:请求实体 | one request for FinalOkGo: type, url, params, headers and files.
 * T names the reply type the caller expects; the reply itself is parsed with the Callback's type.
 * FinalOkGo uses OkBase raw, which erases the types of its fields; params and files therefore
 * have the named map types Params and Files, whose key and value types survive that.
 */

public class OkBase<T> {
    /* 请求方式，见 RequestType */
    private String requestType;
    /* 完整的URL */
    public String requestUrl;
    /* 参数名、参数值键值对 */
    public Params params;
    /* 请求头 */
    public HashMap<String, String> requestHeaders;
    /* 上传的文件，参数名对应文件列表 */
    public Files files;

    private OkBase(Builder builder) {
        this.requestType = builder.requestType;
        this.requestUrl = builder.requestUrl;
        this.params = builder.params == null ? null : new Params(builder.params);
        this.requestHeaders = builder.requestHeaders;
        this.files = builder.files == null ? null : new Files(builder.files);
    }

    public String getRequestType() {
        return requestType;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public Params getParams() {
        return params;
    }

    /**
     * 参数 | a copy of the params the builder was given.
     */
    public static class Params extends HashMap<String, Object> {
        Params(Map<String, Object> params) {
            super(params);
        }
    }

    /**
     * 上传文件 | a copy of the files the builder was given.
     */
    public static class Files extends HashMap<String, List<File>> {
        Files(Map<String, List<File>> files) {
            super(files);
        }
    }

    public static class Builder {
        private String requestType;
        private String requestUrl;
        private Map<String, Object> params;
        private HashMap<String, String> requestHeaders;
        private HashMap<String, List<File>> files;

        public Builder() {
        }

        public Builder setRequestType(String requestType) {
            this.requestType = requestType;
            return this;
        }

        public Builder setRequestUrl(String requestUrl) {
            this.requestUrl = requestUrl;
            return this;
        }

        public Builder setParams(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public Builder setRequestHeaders(HashMap<String, String> requestHeaders) {
            this.requestHeaders = requestHeaders;
            return this;
        }

        public Builder setFiles(HashMap<String, List<File>> files) {
            this.files = files;
            return this;
        }

        @SuppressWarnings("rawtypes")
        public OkBase build() {
            return new OkBase(this);
        }
    }
}
