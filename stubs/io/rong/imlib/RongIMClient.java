// Stand-in for RongCloud's RongIMClient: no IM service can be had here. Connecting with the token
// the app's server gives succeeds; conversations and their messages are kept in memory for this
// process. Callbacks come on the main thread.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    /** Most recent first, keyed by type and target id. */
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<MessageContent>> messages = new LinkedHashMap<>();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** An empty token is refused; otherwise the user id is the token itself. */
    public static void connect(final String token, final ConnectCallback callback) {
        MAIN.post(() -> {
            if (TextUtils.isEmpty(token)) {
                callback.onTokenIncorrect();
            } else {
                INSTANCE.status = ConnectionStatusListener.ConnectionStatus.CONNECTED;
                callback.onSuccess(token);
            }
        });
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    /** Hands on null for a conversation with no message yet, as the SDK does. */
    public void getConversation(Conversation.ConversationType type, String targetId, final ResultCallback callback) {
        final Conversation conversation;
        synchronized (this) {
            conversation = conversations.get(type + "/" + targetId);
        }
        MAIN.post(() -> callback.onSuccess(conversation));
    }

    public synchronized List<Conversation> getConversationList() {
        return new ArrayList<>(conversations.values());
    }

    public synchronized List<MessageContent> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<MessageContent> list = messages.get(type + "/" + targetId);
        return list == null ? new ArrayList<MessageContent>() : new ArrayList<>(list);
    }

    /** Keeps the message in its conversation, which moves to the top of the list. */
    public synchronized void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content) {
        String key = type + "/" + targetId;
        Conversation conversation = conversations.remove(key);
        if (conversation == null) conversation = new Conversation(type, targetId);
        conversation.setLatestMessage(content);
        Map<String, Conversation> rest = new LinkedHashMap<>(conversations);
        conversations.clear();
        conversations.put(key, conversation);
        conversations.putAll(rest);
        if (!messages.containsKey(key)) messages.put(key, new ArrayList<MessageContent>());
        messages.get(key).add(content);
    }

    /** Leaving a chat room drops what it held. */
    public synchronized void quitChatRoom(String chatRoomId, final OperationCallback callback) {
        String key = Conversation.ConversationType.CHATROOM + "/" + chatRoomId;
        conversations.remove(key);
        messages.remove(key);
        if (callback != null) MAIN.post(callback::onSuccess);
    }

    public interface ConnectionStatusListener {
        /**
         * Only two states here; the SDK's enum also has CONNECTING, NETWORK_UNAVAILABLE and
         * KICKED_OFFLINE_BY_OTHER_CLIENT, among others.
         */
        enum ConnectionStatus { CONNECTED, DISCONNECTED }
    }

    public enum ErrorCode { UNKNOWN }

    public abstract static class ResultCallback {
        public abstract void onSuccess(Object result);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback {
        public abstract void onTokenIncorrect();
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }
}
