/*
 * Sets up the chat side once for the whole app; in this code that set-up only writes a log line.
 */
package com.syrovio.chatabout;

import android.content.Context;
import android.util.Log;

/**
 * App-wide set-up of the chat (RongCloud) side, run from MainApplication right after RongIM.init;
 * the chat stand-in keeps everything in memory, so nothing more is set up here.
 */
public class ChatManager {

    /**
     * Writes the app's package name to the log at info level; context must not be null, because
     * getPackageName is called on it.
     */
    public static void init(Context context) {
        Log.i("ChatManager", "chat ready in " + context.getPackageName());
    }

    /**
     * Told when a chat room is ready; AuctionDetailActivity holds one while its room is open.
     */
    public interface ChatReadyListener {
    }
}
