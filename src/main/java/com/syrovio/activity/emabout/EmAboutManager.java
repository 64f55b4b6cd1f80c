/*
 * Holds one lazily created manager for the whole process and records the application context on
 * the first init call.
 */
package com.syrovio.activity.emabout;

import android.content.Context;

import com.hyphenate.util.EMLog;

/**
 * Sets up the chat (Easemob) side once per app process; MainApplication calls init from onCreate.
 */
public class EmAboutManager {
    private static EmAboutManager instance;
    private Context appContext;

    /**
     * Synchronized, so two threads calling at once still get the same instance.
     */
    public static synchronized EmAboutManager getInstance() {
        if (instance == null) {
            instance = new EmAboutManager();
        }
        return instance;
    }

    /**
     * Only the first call counts; the application context is kept so the chat outlives screens.
     */
    public synchronized void init(Context context) {
        // Later calls, even with another context, change nothing and log nothing.
        if (appContext == null) {
            appContext = context.getApplicationContext();
            EMLog.d("EmAboutManager", "chat initialised");
        }
    }
}
