/*
 * Holds four unread values as strings. Every getter returns "" instead of null, so callers can
 * display or compare any of them right after construction. toString prints the raw fields instead,
 * so an unset field shows as null there, and unread_sys_data is left out of it.
 */
package com.syrovio.entity;

public class ShowMsg {

    private String unread_fabulous_num;
    private String unread_comment_num;
    private String unread_fans_num;
    private String unread_sys_data;

    public String getUnread_sys_data() {
        if (unread_sys_data==null){
            return "";
        }
        return unread_sys_data;
    }

    public void setUnread_sys_data(String unread_sys_data) {
        this.unread_sys_data = unread_sys_data;
    }

    /**
     * An unset count reads as "" and not "0", so code that parses it with Integer.parseInt must
     * check isEmpty first.
     */
    public String getUnread_fabulous_num() {
        if (unread_fabulous_num==null){
            return "";
        }
        return unread_fabulous_num;
    }

    public void setUnread_fabulous_num(String unread_fabulous_num) {
        this.unread_fabulous_num = unread_fabulous_num;
    }

    public String getUnread_comment_num() {
        if (unread_comment_num==null){
            return "";
        }
        return unread_comment_num;
    }

    public void setUnread_comment_num(String unread_comment_num) {
        this.unread_comment_num = unread_comment_num;
    }

    public String getUnread_fans_num() {
        if (unread_fans_num==null){
            return "";
        }
        return unread_fans_num;
    }

    public void setUnread_fans_num(String unread_fans_num) {
        this.unread_fans_num = unread_fans_num;
    }

    @Override
    public String toString() {
        return "ShowMsg{" +
                "unread_fabulous_num='" + unread_fabulous_num + '\'' +
                ", unread_comment_num='" + unread_comment_num + '\'' +
                ", unread_fans_num='" + unread_fans_num + '\'' +
                '}';
    }
}
