/*
 * Filters results from the Baidu location client. A null result, or a type outside the four fix
 * types, is logged and dropped, and anything else goes to the listener set through
 * setLocationListener, if one is set.
 */
package com.seltano.jlxr.service;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.seltano.jlxr.util.FLog;

/**
 * 定位回调 | hands each successful fix to the screen's MyLocationListener; a failed fix is only
 * logged.
 */
public class MyBDAbstractLocationListener extends BDAbstractLocationListener {

    /**
     * Null until set, and good fixes arriving before then are dropped without a log.
     */
    private MyLocationListener myLocationListener;

    public void setLocationListener(MyLocationListener myLocationListener) {
        this.myLocationListener = myLocationListener;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null || !isSuccessfulFix(location.getLocType())) {
            FLog.e("定位失败");
            return;
        }
        if (myLocationListener != null) {
            myLocationListener.SuccessAddress(location);
        }
    }

    /**
     * Fixes from GPS, network, offline data or the cache count as success, and every other locType
     * does not.
     */
    private static boolean isSuccessfulFix(int locType) {
        return locType == BDLocation.TypeGpsLocation
                || locType == BDLocation.TypeNetWorkLocation
                || locType == BDLocation.TypeOffLineLocation
                || locType == BDLocation.TypeCacheLocation;
    }

    public interface MyLocationListener {
        void SuccessAddress(BDLocation location);
    }
}
