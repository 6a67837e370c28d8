package com.seltano.jlxr.httpModule.callback;

import com.seltano.jlxr.httpModule.response.ErrorInfo;

/**
 * Function:接口回调
 */

public abstract class Callback<T> {

    /**
     * Request succeeded
     *
     * @param response parsed response
     */
    public abstract void onSuccess(T response);

    /**
     * Request failed
     *
     * @param errorInfo error info
     */
    public void onFailed(ErrorInfo errorInfo) {
    }

    /**
     * Upload progress callback
     *
     * @param currentSize   currentSize
     * @param totalSize     totalSize
     * @param progress      progress
     * @param networkSpeed  NetworkSpeed
     */
    public void onUploadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    /**
     * Download progress callback
     *
     * @param currentSize   currentSize
     * @param totalSize     totalSize
     * @param progress      progress
     * @param networkSpeed  NetworkSpeed
     */
    public void onDownloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
