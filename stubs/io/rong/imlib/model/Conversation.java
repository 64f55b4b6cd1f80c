// Stand-in for RongCloud's Conversation: one conversation kept in memory by RongIMClient.
package io.rong.imlib.model;

import java.util.Locale;

public class Conversation {
    private final ConversationType conversationType;
    private final String targetId;
    private MessageContent latestMessage;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(MessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }

    public enum ConversationType {
        /**
         * Only two types here; RongCloud's enum also has GROUP, DISCUSSION, SYSTEM and others.
         */
        PRIVATE, CHATROOM;

        /** The lower-case name used in rong:// uris. */
        public String getName() {
            return name().toLowerCase(Locale.US);
        }
    }
}
