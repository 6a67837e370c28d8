/*
 * Sends HTTP requests through the OkGo library from an OkBase description, turning its URL, header
 * map, parameter map and file map into an OkGo request and passing the outcome to a Callback.
 * request and download dispatch on the OkBase type string to one private sender per kind. Each
 * sender shows or skips this instance's shared loading dialog, builds headers and params with the
 * static converters, and executes with an anonymous OkGo callback that parses the body, forwards
 * success or a fixed failure, and dismisses the dialog. The static setters change the global OkGo
 * singleton, so they affect every request in the app. Two further methods build plain OkHttp
 * multipart requests for a single image or video file without sending them.
 */
package com.seltano.jlxr.httpModule.request;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.seltano.jlxr.R;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.GsonUtil;
import com.seltano.jlxr.httpModule.util.TypeTake;
import com.seltano.jlxr.util.FLog;
import com.seltano.jlxr.util.SpUtil;
import com.seltano.jlxr.view.LoadingView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Function:网络请求
 */

public class FinalOkGo {
    /**
     * Set through setNoSuccessListener. Only the failure branches of the get and post success
     * handlers call it, and they pass it the raw response body.
     */
    private SuccessListener successListener;
    /**
     * One dialog per instance, shared by every request made through it. Whichever request finishes
     * first dismisses it, even if another request on the same instance is still running.
     */
    private LoadingView loadingDialog;
    /**
     * Serves as the dialog's context, and request and download pass it on as the OkGo tag.
     */
    protected Context mContext;

    /**
     * Called with the unparsed body when handling a successful get or post response throws.
     */
    public interface SuccessListener {
        void noSuccess(String s);
    }

    /**
     * The dialog is built here, before any request, from the given context with the customDialog
     * style.
     */
    public FinalOkGo(Context context) {
        this.mContext = context;
        if (loadingDialog == null) {
            loadingDialog = new LoadingView(mContext, R.style.customDialog);
        }
    }

    /**
     * Only writes to the log. A null error code logs a generic network message and any other code
     * logs errorMessage. The Callback is not told here, so callers that want it notified also call
     * failRequest.
     */
    public void errorCallback(String error, String errorMessage) {
        if (error == null) {
            FLog.d("-----网络异常-------");
        } else {
            FLog.d("-----" + errorMessage + "-------");
        }
    }

    /*
     * 设置超时时长
     * @param time
     */
    public static void setTimeOut(int time) {
        // The same value is applied to the connect, read and write timeouts of the global OkGo
        // instance, so it affects every later OkGo request and not only this class's.
        OkGo.getInstance().setConnectTimeout(time).setReadTimeOut(time).setWriteTimeOut(time);
    }

    /*
     * 添加公共请求头信息
     * @param map
     */
    public static void addHeaders(HashMap<String, String> map) {
        // The map goes through the same String.valueOf conversion as per-request headers and is
        // registered as common headers on the global OkGo instance.
        OkGo.getInstance().addCommonHeaders(getHeaders(map));
    }

    /*
     * 设置是否需要缓存
     * @param isCache
     */
    public static void setCache(boolean isCache) {
        // Passing false returns without touching the mode, so any mode set earlier stays in force.
        // Only true changes it, to first-cache-then-request.
        if (!isCache) {
            return;
        }
        OkGo.getInstance().setCacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
    }

    /*
     * 设置缓存的模式
     * @param cacheMode
     */
    public static void setCacheMode(CacheMode cacheMode) {
        // Sets the global mode directly, including modes that setCache cannot select.
        OkGo.getInstance().setCacheMode(cacheMode);
    }

    /**
     * Function:请求接口 | Common Http Request| Request-Type: get,post，postForString,postJson，uploadFile
     *
     * @param okBase         OKBase entity|请求实体
     * @param callback       Request callback|请求接口回调
     * @param isShowLoadding 用户是否需要展示加载小图标
     */
    public void request(OkBase okBase, Callback callback, boolean isShowLoadding) {
        // The type string is compared case-sensitively against RequestType. A null type throws
        // inside this try, which is printed and reported to the callback as a failure. Only get and post honour
        // isShowLoadding; the other types always show the dialog.
        try {
            // get请求
            if (okBase.getRequestType().equals(RequestType.GET)) {
                get(okBase, callback, mContext, isShowLoadding);
            }
            // post请求
            else if (okBase.getRequestType().equals(RequestType.POST)) {
                post(okBase, callback, mContext, isShowLoadding);
            }
            // postForString请求
            else if (okBase.getRequestType().equals(RequestType.POSTFORSTRING)) {
                // The body is handed to the callback as the raw string, without parsing.
                postForString(okBase, callback, mContext);
            }
            // postJson请求
            else if (okBase.getRequestType().equals(RequestType.POSTJSON)) {
                postJson(okBase, callback, mContext);
            }
            // 上传文件请求
            else if (okBase.getRequestType().equals(RequestType.UPLOADFILE)) {
                // Multipart upload. It fails before sending when okBase has no file map.
                uploadFile(okBase, callback, mContext);
            } else {
                // An unknown type is logged and reported to the callback as a failure.
                try {
                    throw new Exception("请求类型不支持|Your Request Is Not Allowed");
                } catch (Exception e) {
                    e.printStackTrace();
                    failRequest(callback);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            failRequest(callback);
        }
    }

    /**
     * Function:请求文件下载接口 | Common Http Request| Request-Type: downloadFile
     *
     * @param okBase       OKBase entity|请求实体
     * @param destFileDir  Save Dir|保存路径
     * @param destFileName Save Name|下载的文件保存名称
     * @param callback     Request callback|请求接口回调
     */
    public void download(OkBase okBase, String destFileDir, String destFileName, final Callback callback) {
        // Unlike request, no failure reaches the callback here. An unsupported type, or a null
        // type that throws, is only printed.
        try {
            if (okBase.getRequestType().equals(RequestType.DOWNLOADFILE)) {
                downloadFile(okBase, destFileDir, destFileName, callback, mContext);
            } else {
                try {
                    throw new Exception("请求类型不支持|Your Request Is Not Allowed");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Function:GET请求
     *
     * @param okBase         OKBase entity|请求实体
     * @param callback       Request callback|请求接口回调
     * @param tag            This Activity tag|当前Activity标签
     * @param isShowLoadding 用户是否需要展示加载小图标
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void get(OkBase okBase, final Callback callback, Object tag, boolean isShowLoadding) {
        try {
            if (isShowLoadding) {
                loadingDialog.show();
            }
            String requestUrl = okBase.getRequestUrl();
            FLog.d("url==" + requestUrl);
            HttpHeaders headers = getHeaders(okBase);
            // Both converters return null when their map is missing and also when conversion
            // throws, and either way the request goes out without those headers or params.
            HttpParams params = getParams(okBase);
            // The cache key is the URL with its parameters, so requests that differ only in their
            // parameters keep their own cache entries. The context is the tag, so its requests can
            // be cancelled together by tag.
            GetRequest request = OkGo.get(requestUrl).cacheKey(requestUrl + params).tag(tag);
            if (headers != null) {
                FLog.d("head=get=" + headers.headersMap.toString());
                request.headers(headers);
            }
            if (params != null) {
                request.params(params);
            }
            StringCallback stringCallback = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // A non-successful response is reported to the callback as a failure.
                    if (response.isSuccessful()) {
                        try {
                            // TypeTake works out the target class from this callback, and parse
                            // turns the body into an instance of it.
                            Class clzz = TypeTake.getClass(callback);
                            // parse throws on a malformed body, which lands in the catch below and is reported
                            // to the callback as a failure.
                            callback.onSuccess(parse(s, clzz));
                            FLog.d(s);
                            // Runs after callback.onSuccess, so during the callback SpUtil still
                            // holds any previously stored value. Each non-empty channeltv header
                            // value is stored with its first five and last five characters
                            // removed, and with several values the last one wins. A 14-character
                            // value keeps characters 5 to 8, a 10-character value stores an empty
                            // string, and anything shorter makes substring throw into the catch
                            // below.
                            List<String> cookies = response.headers("channeltv");
                            if (cookies != null) {
                                for (int i = 0; i < cookies.size(); i++) {
                                    String str = cookies.get(i);
                                    if (!TextUtils.isEmpty(str)) {
                                        SpUtil.put("channeltv", str.substring(5, str.length() - 5));
                                    }
                                }
                            }
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Reports to the log, then the callback, then the listener, in that
                            // order.
                            errorCallback("100", "数据解析异常");
                            failRequest(callback);
                            if (successListener != null) {
                                successListener.noSuccess(s);
                            }
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    } else {
                        failRequest(callback);
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // failRequest also returns the ErrorInfo it sent, so it can be logged here.
                    ErrorInfo info = failRequest(callback);
                    FLog.d(info.toString());
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            };
            // Asynchronous: get returns before any of the callback methods above run.
            request.execute(stringCallback);
        } catch (Exception e) {
            // A failure while building the request is only printed, and the callback is not told.
            e.printStackTrace();
        }
    }

    /**
     * Function:POST请求 | POST Request
     * Classify = Form
     *
     * @param okBase         OKBase entity|请求实体
     * @param callback       Request callback|请求接口回调
     * @param isShowLoadding 用户是否需要展示加载小图标
     * @param tag            This Activity tag|当前Activity标签
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void post(OkBase okBase, final Callback callback, Object tag, boolean isShowLoadding) {
        try {
            if (isShowLoadding) {
                loadingDialog.show();
            }

            String requestUrl = okBase.getRequestUrl();
            FLog.d("url==" + requestUrl);
            HttpHeaders headers = getHeaders(okBase);
            HttpParams params = getParams(okBase);
            // Uses the same URL-plus-params cache key as get. When params is null, string
            // concatenation makes the key the URL followed by the text null.
            PostRequest request = OkGo.post(requestUrl).tag(tag).cacheKey(requestUrl + params);
            if (headers != null) {
                FLog.d("head=post=" + headers.headersMap.toString());
                request.headers(headers);
            }
            if (params != null) {
                request.params(params);
            }
            StringCallback stringCallback = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    if (response.isSuccessful()) {
                        try {
                            Class clzz = TypeTake.getClass(callback);
                            callback.onSuccess(parse(s, clzz));
                            FLog.d(s);
                            // Same channeltv handling as in get, again after the callback has run.
                            List<String> cookies = response.headers("channeltv");
                            if (cookies != null) {
                                for (int i = 0; i < cookies.size(); i++) {
                                    String str = cookies.get(i);
                                    if (!TextUtils.isEmpty(str)) {
                                        SpUtil.put("channeltv", str.substring(5, str.length() - 5));
                                    }
                                }
                            }
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorCallback("100", "数据解析异常");
                            failRequest(callback);
                            if (successListener != null) {
                                successListener.noSuccess(s);
                            }
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    failRequest(callback);
                    FLog.d("网络错误" + e);
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            };
            request.execute(stringCallback);
        } catch (Exception e) {
            // Unlike get, a build failure here also closes the dialog, but the callback is still
            // not told.
            e.printStackTrace();
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Function:设置数据解析失败的回调
     */
    public void setNoSuccessListener(SuccessListener listener) {
        // Replaces any earlier listener. Passing null turns notification off, because each use
        // checks for null first.
        successListener = listener;
    }

    /**
     * Function:POST_STRING请求 | POST Request
     * Classify = Form
     *
     * @param okBase   OKBase entity|请求实体
     * @param callback Request callback|请求接口回调
     * @param tag      This Activity tag|当前Activity标签
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void postForString(OkBase okBase, final Callback callback, Object tag) {
        try {
            // The dialog is always shown for this request type, whatever the caller wanted.
            loadingDialog.show();
            String requestUrl = okBase.getRequestUrl();
            HttpHeaders headers = getHeaders(okBase);
            HttpParams params = getParams(okBase);
            PostRequest request = OkGo.post(requestUrl).tag(tag).cacheKey(requestUrl + params);
            if (headers != null) {
                request.headers(headers);
            }
            if (params != null) {
                request.params(params);
            }
            StringCallback stringCallback = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    if (response.isSuccessful()) {
                        try {
                            // The raw body is passed unparsed, so the callback's type must accept
                            // a String. An exception thrown from the callback is only logged, with
                            // no failure report and no listener call.
                            callback.onSuccess((s));
                            FLog.d(s);
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorCallback("100", "数据解析异常");
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    ErrorInfo info = failRequest(callback);
                    FLog.d(info.toString());
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            };
            request.execute(stringCallback);
        } catch (Exception e) {
            e.printStackTrace();
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Function:PostJson请求 | POST Request
     * Classify = Json
     *
     * @param okBase   OKBase entity|请求实体
     * @param callback Request callback|请求接口回调
     * @param tag      This Activity tag|当前Activity标签
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void postJson(OkBase okBase, final Callback callback, Object tag) {
        try {
            loadingDialog.show();
            String requestUrl = okBase.getRequestUrl();
            FLog.d("postJson" + requestUrl);
            HttpHeaders headers = getHeaders(okBase);
            // Here params only decides whether a body is sent at all; its stringified values are
            // never used.
            HttpParams params = getParams(okBase);
            PostRequest request = OkGo.post(requestUrl).tag(tag).cacheKey(requestUrl + params);
            if (headers != null) {
                request.headers(headers);
                FLog.d("httpHeaders" + request.toString());
            }
            if (params != null) {
                // The JSON is built from the original OkBase map, not the HttpParams copy, so the
                // values are not forced through String.valueOf first.
                String json = GsonUtil.objectToString(okBase.getParams());
                FLog.d("params=postjson=" + json);
                // Sets the request body to this JSON string instead of sending form fields.
                request.upJson(json);
                FLog.d("params" + json);
            }
            StringCallback stringCallback = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    if (response.isSuccessful()) {
                        try {
                            callback.onSuccess(parse(s, TypeTake.getClass(callback)));
                            FLog.d("postJson" + parse(s, TypeTake.getClass(callback)).toString());
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorCallback("100", "数据解析异常");
                            // A parse failure reaches the callback but not successListener.
                            failRequest(callback);
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    ErrorInfo info = failRequest(callback);
                    FLog.d(info.toString());
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            };
            request.execute(stringCallback);
        } catch (Exception e) {
            e.printStackTrace();
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Function:上传文件 | Upload File
     *
     * @param okBase   OKBase entity|请求实体
     * @param callback Request callback|请求接口回调
     * @param tag      This Activity tag|当前Activity标签
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void uploadFile(OkBase okBase, final Callback callback, Object tag) {
        try {
            loadingDialog.show();
            String requestUrl = okBase.requestUrl;
            HttpHeaders headers = getHeaders(okBase);
            HttpParams params = getParams(okBase);

            // isMultipart(true) forces a multipart form, so the text params and the files travel
            // in one multipart body.
            PostRequest request = OkGo.post(requestUrl).tag(tag).cacheKey(requestUrl + params)
                    .isMultipart(true);
            if (headers != null) {
                request.headers(headers);
            }
            if (params != null) {
                request.params(params);
            }
            // The thrown exception is caught by the outer catch, which dismisses the dialog and
            // reports a failure to the callback.
            if (okBase.files == null) {
                throw new Exception("上传文件不存在|Please Check Your File(s) Is Exist");
            } else {
                // getFileParams returns a separate HttpParams holding only the files, which is
                // added to the request after the text params.
                request.params(getFileParams(okBase));
            }
            StringCallback stringCallback = new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    if (response.isSuccessful()) {
                        try {
                            FLog.d(s);
                            // Here the dialog is dismissed before the callback runs, unlike get
                            // and post.
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            callback.onSuccess(parse(s, TypeTake.getClass(callback)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorCallback("100", "数据解析异常");
                            failRequest(callback);
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    }
                }

                @Override
                public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                    super.upProgress(currentSize, totalSize, progress, networkSpeed);
                    // Sizes reach the callback after integer division by 1024, so 1536 becomes 1
                    // and anything under 1024 becomes 0. Progress and speed pass through
                    // unchanged.
                    callback.onUploadProgress(currentSize / 1024, totalSize / 1024, progress, networkSpeed);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    ErrorInfo info = failRequest(callback);
                    FLog.d(info.toString());
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            };
            request.execute(stringCallback);
        } catch (Exception e) {
            e.printStackTrace();
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Covers the missing-file case as well as build errors. This is the only sender whose
            // build-time catch also notifies the callback.
            failRequest(callback);
        }
    }

    /**
     * Function:下载文件 | Download File
     *
     * @param okBase       OKBase entity|请求实体
     * @param destFileDir  Save Dir|保存路径
     * @param destFileName Save Name|下载的文件保存名称
     * @param callback     Request callback|请求接口回调
     * @param tag          This Activity tag|当前Activity标签
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void downloadFile(OkBase okBase, String destFileDir, String destFileName, final Callback callback,
                              Object tag) {
        // Never shows the dialog itself, but its handlers dismiss the dialog if another request
        // left it showing.
        try {
            String requestUrl = okBase.requestUrl;
            HttpHeaders headers = getHeaders(okBase);
            // No cacheKey and no params are set, so only the URL and headers go into the download
            // request.
            GetRequest request = OkGo.get(requestUrl).tag(tag);
            if (headers != null) {
                request.headers(headers);
            }
            // FileCallback saves the body under destFileDir with destFileName and hands the
            // resulting File to onSuccess.
            FileCallback fileCallback = new FileCallback(destFileDir, destFileName) {
                @Override
                public void onSuccess(File file, Call call, Response response) {
                    if (response.isSuccessful()) {
                        try {
                            // The callback receives a File, so its type must accept one.
                            callback.onSuccess(file);
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorCallback("100", "数据解析异常");
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    }
                }

                @Override
                public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                    super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                    // Same division by 1024 as the upload progress, for example 2048 becomes 2.
                    callback.onDownloadProgress(currentSize / 1024, totalSize / 1024, progress, networkSpeed);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    failRequest(callback);
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            };
            request.execute(fileCallback);
        } catch (Exception e) {
            e.printStackTrace();
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /*
     * 获得头部
     * @param okBase
     * @return
     */
    private static HttpHeaders getHeaders(OkBase okBase) {
        try {
            // Delegates to the map overload. A null map and a conversion error both yield null,
            // which means no headers are added.
            return okBase.requestHeaders == null ? null : getHeaders(okBase.requestHeaders);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /*
     * 获得参数
     * @param okBase
     * @return
     */
    private static HttpParams getParams(OkBase okBase) {
        try {
            HttpParams params = null;
            if (okBase.params == null) {
                return null;
            } else {
                params = new HttpParams();
                // Every value becomes text through String.valueOf: 5 becomes "5", true becomes
                // "true" and a null value becomes "null".
                for (String key : okBase.params.keySet()) {
                    Object value = okBase.params.get(key);
                    params.put(key, String.valueOf(value));
                    FLog.d(key + "=" + value);
                }
            }
            return params;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /*
     * 获得头部
     * @param headers
     * @return
     */
    private static HttpHeaders getHeaders(HashMap<String, String> headers) {
        try {
            HttpHeaders httpHeaders = null;
            if (headers == null) {
                return null;
            } else {
                httpHeaders = new HttpHeaders();
                // Uses the same String.valueOf conversion as getParams, so a null header value is
                // sent as the text null.
                for (String key : headers.keySet()) {
                    Object value = headers.get(key);
                    httpHeaders.put(key, String.valueOf(value));
                }
            }
            return httpHeaders;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /*
     * 获得文件参数
     * @param okBase
     * @return
     */
    private static HttpParams getFileParams(OkBase okBase) {
        try {
            if (okBase.files == null) {
                return null;
            } else {
                HttpParams httpParams = new HttpParams();
                // Each entry's value is added under its own key as file content, using
                // putFileParams.
                for (String key : okBase.files.keySet()) {
                    httpParams.putFileParams(key, okBase.files.get(key));
                }
                return httpParams;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /* 解析出json | Parse Json String Into Entity */
    private static Object parse(String json, Class clzz) {
        try {
            // Any exception, including one from a malformed body, is printed and rethrown as a
            // RuntimeException, so the calling success handlers fall into their failure branch.
            return GsonUtil.stringToObject(json, clzz);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /* 回调请求失败 */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private ErrorInfo failRequest(Callback callback) {
        // The code and message are fixed, STATE_ERROR and REQUEST_FAILED, whatever actually went
        // wrong. The info is also returned so callers can log it.
        ErrorInfo info = new ErrorInfo();
        info.setErrorCode(NetCode.STATE_ERROR);
        info.setErrorMessage(NetCode.REQUEST_FAILED);
        callback.onFailed(info);
        return info;
    }

    //上传文件
    public Request getFileRequest(String url, File file, Map<String, Object> params) {
        // Adds siteId to the caller's own map, so that map must be mutable and keeps the entry
        // after the call. With a null map, siteId is not sent at all.
        if (params != null) {
            params.put("siteId", "1");//附带参数
        }
        Headers.Builder headersbuilder = new Headers.Builder();//创建发送头部数据相关对象
        headersbuilder.add("Referer", url);//将当前Url作为页面来源发送

        //重点就是这个bulider，创建一个类似于表单的对象
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        HashMap<String, String> headMap = new HashMap<>();
        // The file part is always named file, with filename file.jpg and content type image/png,
        // whatever the File's real name or format.
        headMap.put("Content-Disposition", "form-data; name=\"file\";filename=\"file.jpg\"");
        if (params == null) {
            FLog.d("maps==null");
            builder.addPart(Headers.of(headMap), RequestBody.create(MediaType.parse("image/png"), file)).build();
        } else {//有其他参数就添加其他参数，然后添加上所要上传的文件属性等
            FLog.d("maps!=null");
            for (String key : params.keySet()) {
                FLog.d(key + "=======" + params.get(key));
                // Each value is sent as its String.valueOf text. Text fields are added before the
                // file part.
                builder.addFormDataPart(key, String.valueOf(params.get(key)));
            }
            builder.addPart(Headers.of(headMap), RequestBody.create(MediaType.parse("image/png"), file));
        }
        RequestBody body = builder.build();//创建body.就是需要上传的对象，在这里也就是文件
        // Only builds the request; sending it with an OkHttp client is left to the caller.
        return new Request.Builder().headers(headersbuilder.build())
                .url(url)
                .post(body)
                .build();
    }

    //上传视频文件
    public Request getFileVideoRequest(String url, File file, Map<String, Object> params) {
        // Same siteId rule as getFileRequest, which also mutates the caller's map.
        if (params != null) {
            params.put("siteId", "1");
        }
        Headers.Builder headersbuilder = new Headers.Builder();//创建发送头部数据相关对象
        headersbuilder.add("Referer", url);//将当前Url作为页面来源发送
        //重点就是这个bulider，创建一个类似于表单的对象
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        HashMap<String, String> headMap = new HashMap<>();
        // The part is fixed as name file, filename file.mp4 and type video/mp4, whatever the File
        // is.
        headMap.put("Content-Disposition", "form-data; name=\"file\";filename=\"file.mp4\"");
        if (params == null) {
            FLog.d("maps==null");
            builder.addPart(Headers.of(headMap), RequestBody.create(MediaType.parse("video/mp4"), file)).build();
        } else {//有其他参数就添加其他参数，然后添加上所要上传的文件属性等
            FLog.d("maps!=null");
            for (String key : params.keySet()) {
                FLog.d(key + "=====" + params.get(key));
                builder.addFormDataPart(key, String.valueOf(params.get(key)));
            }
            builder.addPart(Headers.of(headMap), RequestBody.create(MediaType.parse("video/mp4"), file));
        }
        RequestBody body = builder.build();//创建body.就是需要上传的对象，在这里也就是文件
        return new Request.Builder().headers(headersbuilder.build())//头部数据
                .url(url)//url
                .post(body)//上传数据请求
                .build();//构建请求
    }
}
