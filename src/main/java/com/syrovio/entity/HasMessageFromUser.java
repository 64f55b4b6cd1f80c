/*
 * Holds one count as text rather than as an int.
 */
package com.syrovio.entity;

public class HasMessageFromUser {

    /**
     * 未读的用户发的聊天消息个数
     */
    private String unread_fromuser_num;

    /**
     * Maps null to "", so Integer.parseInt on the result throws NumberFormatException for an unset
     * count.
     */
    public String getUnread_fromuser_num() {
        return unread_fromuser_num == null ? "" : unread_fromuser_num;
    }

    public void setUnread_fromuser_num(String unread_fromuser_num) {
        this.unread_fromuser_num = unread_fromuser_num;
    }
}
