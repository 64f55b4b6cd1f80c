// Stand-in for Hyphenate's EMChatManager: no chat service can be had here, so no message arrives
// and nothing is unread.
package com.hyphenate.chat;

public class EMChatManager {
    public int getUnreadMessageCount() {
        return 0;
    }
}
