/*
 * Holds a three-level class tree on top of BaseResponse. data is a list of top-level DataBean
 * nodes, each with its own list of ChildrenBeanX nodes, whose children are ChildrenBean leaves.
 * Every level carries a cname and a cid string. Only the leaf type lacks a children field, and
 * that is what fixes the depth at three. Walking the whole tree takes two nested loops below the
 * top list, with a null check at each children list, since unset lists stay null.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * Artwork classes in three levels.
 */
public class ScrClassListResponse extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String cname;
        private String cid;
        private List<ChildrenBeanX> children;

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        /**
         * Same cid and cname shape as DataBean. It is a separate type so that its children can be
         * the leaf type ChildrenBean, which has no further list.
         */
        public static class ChildrenBeanX {
            private String cname;
            private String cid;
            private List<ChildrenBean> children;

            public String getCname() {
                return cname;
            }

            public void setCname(String cname) {
                this.cname = cname;
            }

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            public static class ChildrenBean {
                private String cname;
                private String cid;

                public String getCname() {
                    return cname;
                }

                public void setCname(String cname) {
                    this.cname = cname;
                }

                public String getCid() {
                    return cid;
                }

                public void setCid(String cid) {
                    this.cid = cid;
                }
            }
        }
    }
}
