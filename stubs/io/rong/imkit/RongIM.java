// Stand-in for RongCloud IMKit's RongIM: hands on to the in-memory RongIMClient stand-in.
package io.rong.imkit;

import android.content.Context;
import android.util.Log;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        // Only logs here, unlike IMKit's init, which sets up the SDK and reads the app key.
        Log.i("RongIM", "init: conversations are kept in memory");
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public void getConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback callback) {
        RongIMClient.getInstance().getConversation(type, targetId, callback);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    public void quitChatRoom(String chatRoomId, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().quitChatRoom(chatRoomId, callback);
    }
}
