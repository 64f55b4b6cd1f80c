package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * Labels to pick from.
 */
public class LableListResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private LabelBean label;

        public LabelBean getLabel() {
            return label;
        }

        public void setLabel(LabelBean label) {
            this.label = label;
        }

        public static class LabelBean {
            private List<LabelListBean> label_list;

            public List<LabelListBean> getLabel_list() {
                return label_list;
            }

            public void setLabel_list(List<LabelListBean> label_list) {
                this.label_list = label_list;
            }

            public static class LabelListBean {
                private String content;
                private String lid;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getLid() {
                    return lid;
                }

                public void setLid(String lid) {
                    this.lid = lid;
                }
            }

            public static class LabelDefaultBean {
            }
        }
    }
}
