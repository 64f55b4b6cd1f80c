/*
 * Holds an artwork's stored details for editing as a list of ArtarrsBean records, each with a list
 * of picture urls and a long run of string fields. Category data comes both as names and as ids,
 * and nothing here keeps a name matched to its id. Sizes, price, count and the is-prefixed flags
 * are all strings, so callers parse or compare them and must allow for null or non-numeric text.
 * The outer list can hold several records, and a caller reading one chooses the index itself.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * An artwork to edit.
 */
public class GetNormalInfoResponse extends BaseResponse {
    /**
     * Null until set; get(0) throws on both a null and an empty list, so callers check size first.
     */
    private List<ArtarrsBean> artarrs;

    public List<ArtarrsBean> getArtarrs() {
        return artarrs;
    }

    public void setArtarrs(List<ArtarrsBean> artarrs) {
        this.artarrs = artarrs;
    }

    public static class ArtarrsBean {
        /**
         * Each entry wraps a single url in ProductimgurlBean rather than being a bare string, so
         * the first picture is read as getProductimgurl().get(0).getUrl().
         */
        private List<ProductimgurlBean> productimgurl;
        private String productname;
        private String classname;
        private String subclass;
        private String material;
        /**
         * classid, subclassid and thirdclassid give three category levels by id, while only two
         * level names, classname and subclass, are held; no name for the third level is stored
         * here.
         */
        private String classid;
        private String subclassid;
        private String thirdclassid;
        private String materialid;
        /**
         * artwidth, artlength and artheight are independent strings; no unit or numeric check is
         * applied here.
         */
        private String artwidth;
        private String artlength;
        private String artheight;
        /**
         * Kept as a string like every count here; Integer.parseInt("3") gives 3, but parsing is
         * the caller's job and throws on null or blank text.
         */
        private String totalnum;
        private String private_chat;
        /**
         * The sale price arrives as text, so a value such as "12.50" keeps its written form until
         * a caller converts it.
         */
        private String saleprice;
        /**
         * ispromise, isfingered, issigned and isstamped are strings, not booleans, so a caller
         * compares their text to the values the server sends.
         */
        private String ispromise;
        private String mounts;
        private String createtime;
        private String isfingered;
        private String issigned;
        private String isstamped;
        private String changhe;
        private String productdesc;

        public List<ProductimgurlBean> getProductimgurl() {
            return productimgurl;
        }

        public void setProductimgurl(List<ProductimgurlBean> productimgurl) {
            this.productimgurl = productimgurl;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public String getSubclass() {
            return subclass;
        }

        public void setSubclass(String subclass) {
            this.subclass = subclass;
        }

        public String getMaterial() {
            return material;
        }

        public void setMaterial(String material) {
            this.material = material;
        }

        public String getClassid() {
            return classid;
        }

        public void setClassid(String classid) {
            this.classid = classid;
        }

        public String getSubclassid() {
            return subclassid;
        }

        public void setSubclassid(String subclassid) {
            this.subclassid = subclassid;
        }

        public String getThirdclassid() {
            return thirdclassid;
        }

        public void setThirdclassid(String thirdclassid) {
            this.thirdclassid = thirdclassid;
        }

        public String getMaterialid() {
            return materialid;
        }

        public void setMaterialid(String materialid) {
            this.materialid = materialid;
        }

        public String getArtwidth() {
            return artwidth;
        }

        public void setArtwidth(String artwidth) {
            this.artwidth = artwidth;
        }

        public String getArtlength() {
            return artlength;
        }

        public void setArtlength(String artlength) {
            this.artlength = artlength;
        }

        public String getArtheight() {
            return artheight;
        }

        public void setArtheight(String artheight) {
            this.artheight = artheight;
        }

        public String getTotalnum() {
            return totalnum;
        }

        public void setTotalnum(String totalnum) {
            this.totalnum = totalnum;
        }

        public String getPrivate_chat() {
            return private_chat;
        }

        public void setPrivate_chat(String private_chat) {
            this.private_chat = private_chat;
        }

        public String getSaleprice() {
            return saleprice;
        }

        public void setSaleprice(String saleprice) {
            this.saleprice = saleprice;
        }

        public String getIspromise() {
            return ispromise;
        }

        public void setIspromise(String ispromise) {
            this.ispromise = ispromise;
        }

        public String getMounts() {
            return mounts;
        }

        public void setMounts(String mounts) {
            this.mounts = mounts;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getIsfingered() {
            return isfingered;
        }

        public void setIsfingered(String isfingered) {
            this.isfingered = isfingered;
        }

        public String getIssigned() {
            return issigned;
        }

        public void setIssigned(String issigned) {
            this.issigned = issigned;
        }

        public String getIsstamped() {
            return isstamped;
        }

        public void setIsstamped(String isstamped) {
            this.isstamped = isstamped;
        }

        public String getChanghe() {
            return changhe;
        }

        public void setChanghe(String changhe) {
            this.changhe = changhe;
        }

        public String getProductdesc() {
            return productdesc;
        }

        public void setProductdesc(String productdesc) {
            this.productdesc = productdesc;
        }

        public static class ProductimgurlBean {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
