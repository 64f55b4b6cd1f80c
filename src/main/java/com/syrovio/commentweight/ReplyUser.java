/*
 * Name and id of the user being replied to; both getters return an empty string instead of null.
 */
package com.syrovio.commentweight;

/**
 * description :回复的人
 */

public class ReplyUser {

    public ReplyUser(String userName,String userId){
        this.userName = userName;
        this.userId = userId;
    }

    public String getUserName() {
        return userName==null?"":userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId==null?"":userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String userName;
    private String userId;
}
