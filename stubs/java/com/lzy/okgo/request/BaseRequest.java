// Stand-in for OkGo 2.x (com.lzy.okgo.request.BaseRequest): builds and sends one okhttp3 call.
package com.lzy.okgo.request;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final HttpParams params = new HttpParams();
    protected Object tag;
    /**
     * This stub keeps no cache, so cacheKey only shows in toString, unlike OkGo, whose cache modes
     * use it as the key of the cached response.
     */
    protected String cacheKey;

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Adds to the headers set so far. */
    public R headers(HttpHeaders httpHeaders) {
        if (httpHeaders != null) {
            headers.headersMap.putAll(httpHeaders.headersMap);
        }
        return (R) this;
    }

    /** Adds to the parameters set so far (text and files). */
    public R params(HttpParams httpParams) {
        if (httpParams != null) {
            params.urlParamsMap.putAll(httpParams.urlParamsMap);
            for (Map.Entry<String, java.util.List<java.io.File>> e : httpParams.fileParamsMap.entrySet()) {
                params.putFileParams(e.getKey(), e.getValue());
            }
        }
        return (R) this;
    }

    /** The okhttp request for this call; the callback gets upload progress where there is a body. */
    protected abstract Request buildRequest(AbsCallback<?> callback) throws Exception;

    protected Headers buildHeaders() {
        Headers.Builder builder = new Headers.Builder();
        HttpHeaders all = OkGo.getInstance().getCommonHeaders();
        all.headersMap.putAll(headers.headersMap);
        for (Map.Entry<String, String> e : all.headersMap.entrySet()) {
            builder.set(e.getKey(), e.getValue());
        }
        return builder.build();
    }

    /** Sends the request; the callback is answered on the main thread. */
    public <T> void execute(final AbsCallback<T> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        Request request;
        try {
            request = buildRequest(callback);
        } catch (Exception e) {
            deliverError(delivery, callback, null, null, e);
            return;
        }
        // Only convertSuccess, onSuccess, onError and upProgress reach the callback here, whereas
        // OkGo also calls onBefore before the call and onAfter after either outcome.
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(delivery, callback, call, null, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    deliverError(delivery, callback, call, response,
                            new IOException("HTTP " + response.code() + " " + response.message()));
                    return;
                }
                final T result;
                try {
                    result = callback.convertSuccess(response);
                } catch (Exception e) {
                    deliverError(delivery, callback, call, response, e);
                    return;
                } finally {
                    response.close();
                }
                delivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(result, call, response);
                    }
                });
            }
        });
    }

    private static void deliverError(Handler delivery, final AbsCallback<?> callback, final Call call,
                                     final Response response, final Exception e) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
            }
        });
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{url=" + url + ", headers=" + headers + ", params=" + params
                + ", cacheKey=" + cacheKey + "}";
    }
}
