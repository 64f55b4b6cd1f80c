/*
 * Callback for starting a comment or reply on a list item and for delivering the reply once it is
 * sent.
 */
package com.syrovio.commentweight;

/**
 * description : 评论回调
 */

public interface CommentCallback {
    void onCommentEvent(int circlePosition, CommentConfig commentConfig);
    void onReplySent(int circlePosition, String uid, String comment);
}
