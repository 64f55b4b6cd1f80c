/*
 * Nests labels three levels down: data holds label, which holds a label_list of LabelListBean
 * entries and a single label_default. Each list entry carries content, an lid, an image and a
 * topic count; the default entry carries content and an is_establish string. A caller reaching any
 * label must null-check data and label first, and because every value is text, the topic count
 * needs parsing before arithmetic.
 */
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
            /**
             * Held apart from label_list, so iterating the list never reaches it; a caller that
             * wants both must read each one.
             */
            private LabelDefaultBean label_default;

            public List<LabelListBean> getLabel_list() {
                return label_list;
            }

            public void setLabel_list(List<LabelListBean> label_list) {
                this.label_list = label_list;
            }

            public LabelDefaultBean getLabel_default() {
                return label_default;
            }

            public void setLabel_default(LabelDefaultBean label_default) {
                this.label_default = label_default;
            }

            public static class LabelListBean {
                private String content;
                /**
                 * lid is the only id a list entry carries, so picking a label means passing this
                 * string on.
                 */
                private String lid;
                private String image;
                /**
                 * topic_num is text; Integer.parseInt("12") gives 12, but a null or blank value
                 * throws.
                 */
                private String topic_num;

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

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getTopic_num() {
                    return topic_num;
                }

                public void setTopic_num(String topic_num) {
                    this.topic_num = topic_num;
                }
            }

            public static class LabelDefaultBean {
                private String content;
                /**
                 * is_establish is a string, not a boolean, so callers compare its text.
                 */
                private String is_establish;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getIs_establish() {
                    return is_establish;
                }

                public void setIs_establish(String is_establish) {
                    this.is_establish = is_establish;
                }
            }
        }
    }
}
