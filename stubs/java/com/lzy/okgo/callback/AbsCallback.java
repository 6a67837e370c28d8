// Stand-in for OkGo 2.x (com.lzy.okgo.callback.AbsCallback): base of the request callbacks.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * convertSuccess runs on the OkHttp thread; onSuccess, onError and the progress methods are
 * called on the main thread. A response outside 200-299 goes to onError.
 */
public abstract class AbsCallback<T> {

    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** response is null when no response arrived (no connection, timeout, bad URL). */
    public void onError(Call call, Response response, Exception e) {
    }

    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
