// Stand-in for JPush's JPushInterface: no push service can be had here. Calls are accepted and
// logged; the registration id is a random id made once on this device and kept.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {
    private static final String TAG = "JPushInterface";

    public static void setDebugMode(boolean debug) {
        Log.i(TAG, "setDebugMode " + debug);
    }

    /**
     * Only logs here, whereas JPush's init starts its push service and registers the device.
     */
    public static void init(Context context) {
        Log.i(TAG, "init, registration id " + getRegistrationID(context));
    }

    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("registration_id", id).apply();
        }
        return id;
    }
}
