// Stand-in for RongCloud IMKit's SendImageManager: the stand-in sends no images, so there is
// nothing to cancel.
package io.rong.imkit.manager;

import io.rong.imlib.model.Conversation;

public class SendImageManager {
    private static final SendImageManager INSTANCE = new SendImageManager();

    public static SendImageManager getInstance() {
        return INSTANCE;
    }

    /**
     * Empty here; IMKit's cancels the conversation's queued image sends.
     */
    public void cancelSendingImages(Conversation.ConversationType type, String targetId) {
    }
}
