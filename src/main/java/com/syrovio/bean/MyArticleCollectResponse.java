/*
 * Carries a reply listing collected articles in two levels: data is a DataBeanX holding end and a
 * list, and each list item holds image and video lists, title, content, atime and tid. Reaching
 * the items takes getData().getData(), since both levels use the name data.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * My favourite articles.
 */
public class MyArticleCollectResponse extends BaseResponse {
    /**
     * Null until setData runs; check it before calling getData() on it.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private String end;
        /**
         * A List of the inner DataBean, not of DataBeanX; an empty list and null are distinct
         * states.
         */
        private List<DataBean> data;

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * imgs and video are separate lists of strings kept by reference, so either can be
             * null, empty or filled independently of the other.
             */
            private List<String> imgs;
            private List<String> video;
            private String title;
            private String content;
            private String atime;
            private String tid;

            public List<String> getImgs() {
                return imgs;
            }

            public void setImgs(List<String> imgs) {
                this.imgs = imgs;
            }

            public List<String> getVideo() {
                return video;
            }

            public void setVideo(List<String> video) {
                this.video = video;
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

            public String getAtime() {
                return atime;
            }

            public void setAtime(String atime) {
                this.atime = atime;
            }

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }
        }
    }
}
