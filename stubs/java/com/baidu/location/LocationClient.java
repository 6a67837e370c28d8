// Stand-in for Baidu location's LocationClient: no GPS, cell or Baidu server; the position is the one a run gives in the system properties "baidu.location.latitude", ".longitude", ".province", ".city", ".district".
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final String PREFIX = "baidu.location.";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    private final Runnable mLocate = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            BDLocation location = locate();
            for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) {
                listener.onReceiveLocation(location);
            }
            if (mStarted && mOption.getScanSpan() >= 1000) {
                mHandler.postDelayed(this, mOption.getScanSpan());
            }
        }
    };

    /**
     * The context is ignored, whereas Baidu's client uses it to reach its location service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mListeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option != null ? option : new LocationClientOption();
    }

    public LocationClientOption getLocOption() {
        return mOption;
    }

    public void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        mHandler.post(mLocate);
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mLocate);
    }

    public boolean isStarted() {
        return mStarted;
    }

    // Without a position from the run, the attempt fails as it would with no network.
    private BDLocation locate() {
        BDLocation location = new BDLocation();
        String latitude = System.getProperty(PREFIX + "latitude");
        String longitude = System.getProperty(PREFIX + "longitude");
        String city = System.getProperty(PREFIX + "city");
        if (latitude == null && longitude == null && city == null) {
            return location;
        }
        location.setLocType(BDLocation.TypeNetWorkLocation);
        // The given coordinates are passed on as they stand, whatever coordinate type the option
        // names, whereas Baidu's client converts them to that type.
        location.setLatitude(parse(latitude));
        location.setLongitude(parse(longitude));
        if (mOption.isNeedAddress()) {
            location.setAddress(System.getProperty(PREFIX + "province"), city,
                    System.getProperty(PREFIX + "district"));
        }
        return location;
    }

    private static double parse(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
