/*
 * Writes one string into the private emabout preferences file; apply() saves in the background, so
 * the call returns before the write reaches disk.
 */
package com.syrovio.activity.emabout;

import android.content.Context;

/**
 * The chat account's own values (nickname, passWord, avatar), kept after a chat login and
 * blanked on logout.
 */
public class SharedPrefs {
    private static final String PREF_NAME = "emabout";

    public static void put(Context context, String key, String value) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
