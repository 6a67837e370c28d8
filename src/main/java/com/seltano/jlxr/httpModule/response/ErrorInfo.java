/*
 * Carries a failed request's code and message, and offers only setters and toString.
 */
package com.seltano.jlxr.httpModule.response;

/**
 * Function:请求失败信息 | error code and message handed to Callback.onFailed
 */

public class ErrorInfo {
    private int errorCode;
    private String errorMessage;

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        // Gives, for example, ErrorInfo{errorCode=404, errorMessage='Not Found'}, and a message
        // never set prints as null.
        return "ErrorInfo{" +
                "errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }
}
