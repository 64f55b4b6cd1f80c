/*
 * Wraps a list of ReplyBean items in a nested DataBean under data, on top of what BaseResponse
 * holds. The end flag sits beside that list in the same DataBean and is a primitive boolean, so it
 * reads false until set. data itself stays null until set, so getData().getReply() needs a null
 * check first.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * More replies of a comment.
 */
public class ReplyLoadmoreresponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private boolean end;
        private List<ReplyBean> reply;

        public List<ReplyBean> getReply() {
            return reply;
        }

        public void setReply(List<ReplyBean> reply) {
            this.reply = reply;
        }

        public boolean getEnd() {
            return end;
        }

        public void setEnd(boolean end) {
            this.end = end;
        }
    }
}
