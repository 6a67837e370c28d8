package com.seltano.jlxr.service;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送通用服务
 */
public class XService extends JCommonService {

}
