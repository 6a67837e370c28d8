// Stand-in for iFlytek MSC's ErrorCode.
package com.iflytek.cloud;

public class ErrorCode {

    public static final int SUCCESS = 0;
}
