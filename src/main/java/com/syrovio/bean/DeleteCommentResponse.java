/*
 * Wraps a delete-comment result two levels deep: data, then comment, then a boolean err flag.
 * Reading err needs null checks on data and comment first, since either may be unset.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

/**
 * Reply to deleting a comment.
 */
public class DeleteCommentResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private CommentBean comment;

        public CommentBean getComment() {
            return comment;
        }

        public void setComment(CommentBean comment) {
            this.comment = comment;
        }

        public static class CommentBean {
            /**
             * Defaults to false on a new object, so an unset flag reads the same as no error.
             */
            private boolean err;

            public boolean isErr() {
                return err;
            }

            public void setErr(boolean err) {
                this.err = err;
            }
        }
    }
}
