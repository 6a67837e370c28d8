// Stand-in for Baidu location's BDAbstractLocationListener: receives each location the client finds.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
