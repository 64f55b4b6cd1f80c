/*
 * Models a three-level category tree as plain mutable holders: the top list holds DataBean
 * entries, each DataBean holds ChildrenBeanX entries, and each of those holds ChildrenBean leaves.
 * Every level carries a cid and a cname; the lower two also carry an int grade, and leaves add
 * parentCid and trueGrade. A leaf is tied to its parent only by the parentCid string, and no
 * method checks that it matches the cid above it. Getters return the stored lists themselves, so
 * callers edit the tree in place and must expect a missing list to be null.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * Artwork categories in levels.
 */
public class ClassifyResponse extends BaseResponse {
    /**
     * Null until set, so an absent tree and an empty one differ as null versus an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String cname;
        private List<ChildrenBeanX> children;
        private String cid;

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }
    }

    public static class ChildrenBeanX {
        private List<ChildrenBean> children;
        private String cid;
        private String cname;
        /**
         * Held as an int, so on a fresh object it reads 0 rather than null, unlike the string
         * fields beside it.
         */
        private int grade;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }
    }

    public static class ChildrenBean {
        /**
         * Kept apart from grade; nothing here ties the two, so they can differ.
         */
        private int trueGrade;
        private String cid;
        private String parentCid;
        private String cname;
        private int grade;

        public int getTrueGrade() {
            return trueGrade;
        }

        public void setTrueGrade(int trueGrade) {
            this.trueGrade = trueGrade;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getParentCid() {
            return parentCid;
        }

        public void setParentCid(String parentCid) {
            this.parentCid = parentCid;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }
    }
}
