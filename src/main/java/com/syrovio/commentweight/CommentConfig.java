/*
 * Mutable holder describing a pending comment action: which feed item and comment it targets,
 * whether it is a plain comment or a reply, and the user being replied to.
 */
package com.syrovio.commentweight;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * description : 评论配置data
 */
 public class CommentConfig {
    public static final int TYPE_COMMENT = 10001;
    public static final int TYPE_REPLY = 10002;

    /**
     * Source-retention marker only; it is dropped at compile time and does not check any values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommentType {}

    public CommentConfig() {

    }

    public int circlePosition; // 动态的位置
    public int commentPosition; // 评论的位置
    public ReplyUser replyUser;
    private int commentType;

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    @Override
    public String toString() {
        String string = "";
        if(replyUser!=null){
            string = replyUser.toString();
        }
        // A null replyUser prints as an empty string.
        return "circlePosition = "+circlePosition+"; commentPosition = "+commentPosition+"; commentType ＝ "+commentType+"; replyUser = "+string;
    }

}
