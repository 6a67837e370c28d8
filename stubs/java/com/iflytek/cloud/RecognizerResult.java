// Stand-in for iFlytek MSC's RecognizerResult: one piece of dictation, as iat JSON.
package com.iflytek.cloud;

public class RecognizerResult {

    private final String mResult;

    public RecognizerResult(String result) {
        mResult = result;
    }

    public String getResultString() {
        return mResult;
    }
}
