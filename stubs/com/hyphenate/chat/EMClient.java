// Stand-in for Hyphenate's EMClient: no chat service can be had here. A login with a user name
// and password is taken as connected (kept for this process); callbacks come on the main thread.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final EMChatManager chatManager = new EMChatManager();
    private final List<EMConnectionListener> listeners = new CopyOnWriteArrayList<>();
    private String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public void login(final String userName, final String password, final EMCallBack callback) {
        main.post(() -> {
            if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
                callback.onError(202, "user name or password empty");
                return;
            }
            currentUser = userName;
            Log.i("EMClient", "logged in: " + userName);
            callback.onSuccess();
            for (EMConnectionListener listener : listeners) listener.onConnected();
        });
    }

    /**
     * unbindToken is ignored and 0 always comes back here; in Hyphenate the flag decides whether
     * the push token is unbound, and the call can return an error code.
     */
    public int logout(boolean unbindToken) {
        Log.i("EMClient", "logged out: " + currentUser);
        currentUser = null;
        return 0;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        listeners.add(listener);
    }
}
