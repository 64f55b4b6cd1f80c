// Stand-in for AMap's AMapLocationClientOption: how to locate. The stand-in gives one fix per
// start, the one its setting names, whatever is chosen here.
package com.amap.api.location;

/**
 * Every setting is ignored in this stub, unlike AMap, which applies them.
 */
public class AMapLocationClientOption {

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        return this;
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
