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
        }
    }
}
