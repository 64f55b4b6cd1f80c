/*
 * Carries system messages on top of BaseResponse. data is a DataBean whose record list holds
 * RecordBean entries. Reaching a message takes getData().getRecord(), and either step may return
 * null until set. Each RecordBean keeps jump_type, to_uid, taskid and url beside its title,
 * content and ptime. All of these are plain strings, with no check that they fit together.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * System messages.
 */
public class SystemMessageListResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<RecordBean> record;

        public List<RecordBean> getRecord() {
            return record;
        }

        public void setRecord(List<RecordBean> record) {
            this.record = record;
        }

        public static class RecordBean {
            /**
             * jump_type is plain text. Nothing here ties its value to which of to_uid, taskid or
             * url is filled, so readers should allow for any of them being null.
             */
            private String jump_type;
            private String to_uid;
            private String taskid;
            private String url;
            private String title;
            private String content;
            /**
             * ptime stays a raw string with no enforced format.
             */
            private String ptime;

            public String getJump_type() {
                return jump_type;
            }

            public void setJump_type(String jump_type) {
                this.jump_type = jump_type;
            }

            public String getTo_uid() {
                return to_uid;
            }

            public void setTo_uid(String to_uid) {
                this.to_uid = to_uid;
            }

            public String getTaskid() {
                return taskid;
            }

            public void setTaskid(String taskid) {
                this.taskid = taskid;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getPtime() {
                return ptime;
            }

            public void setPtime(String ptime) {
                this.ptime = ptime;
            }
        }
    }
}
