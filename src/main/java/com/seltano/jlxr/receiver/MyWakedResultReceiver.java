package com.seltano.jlxr.receiver;

import cn.jpush.android.service.WakedResultReceiver;

/**
 * 自定义拉Service结果接收器
 */
public class MyWakedResultReceiver extends WakedResultReceiver{
}
