// Stand-in for iFlytek MSC's InitListener: reports whether the speech engine started.
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
