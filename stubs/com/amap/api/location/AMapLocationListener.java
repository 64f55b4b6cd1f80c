// Stand-in for AMap's AMapLocationListener: receives the position.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
