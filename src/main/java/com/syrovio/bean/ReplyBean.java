/*
 * Holds one reply under a comment as nine string fields, each read and written through its own
 * getter and setter with no checks or conversion. The replying side (uid, username, userimgs) sits
 * next to the target side (to_uid, to_username), so one object carries both ends of a reply along
 * with its content and time. Every field is null until its setter runs.
 */
package com.syrovio.bean;

/**
 * A reply under a comment.
 */
public class ReplyBean {
    private String rid;
    private String uid;
    private String username;
    private String userimgs;
    private String to_uid;
    private String to_username;
    private String content;
    private String time;
    /**
     * is_reply is kept as text, not a boolean, so any test on it is a string comparison, and null
     * means it was never set.
     */
    private String is_reply;

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserimgs() {
        return userimgs;
    }

    public void setUserimgs(String userimgs) {
        this.userimgs = userimgs;
    }

    public String getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }

    public String getTo_username() {
        return to_username;
    }

    public void setTo_username(String to_username) {
        this.to_username = to_username;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIs_reply() {
        return is_reply;
    }

    public void setIs_reply(String is_reply) {
        this.is_reply = is_reply;
    }
}
