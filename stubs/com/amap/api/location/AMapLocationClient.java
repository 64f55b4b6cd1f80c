// Stand-in for AMap's AMapLocationClient: no location device can be had here. startLocation hands
// the listener, on the main thread, the position set by the system property "amap.location"
// ("latitude,longitude,city"), by default central Beijing.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String SETTING = "amap.location";
    private static final String DEFAULT = "39.9087,116.3975,北京市";

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    /**
     * The option is ignored here, where AMap's client applies its mode and interval; each
     * startLocation call reports one position.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) this.listener = null;
    }

    public void startLocation() {
        started = true;
        String[] setting = System.getProperty(SETTING, DEFAULT).split(",", 3);
        final AMapLocation location = new AMapLocation("stand-in");
        location.setLatitude(Double.parseDouble(setting[0].trim()));
        location.setLongitude(Double.parseDouble(setting[1].trim()));
        location.setCity(setting.length > 2 ? setting[2].trim() : "");
        location.setTime(System.currentTimeMillis());
        main.post(() -> {
            if (started && listener != null) listener.onLocationChanged(location);
        });
    }

    public void stopLocation() {
        started = false;
    }
}
