/*
 * Models a response made of a code, a message and a list of ArtarrsBean records, each record a
 * flat set of string attributes for one work. The outer class and the nested bean both implement
 * Serializable, so the whole object graph can go through Java serialization as long as the list
 * implementation is serializable too. Setters store values as given. Only the private_chat,
 * artistname and totalnum getters map null to ""; every other getter returns null when its field
 * is unset.
 */
package com.syrovio.entity;

import java.io.Serializable;
import java.util.List;

public class ProAttrObtain implements Serializable {

    /**
     * The fixed serialVersionUID keeps serialized data readable after a recompile, as long as the
     * field layout stays compatible. Changing the number makes earlier serialized instances fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 5231134212346077681L;

    private String code;
    private String message;
    /**
     * Null until set. getArtarrs returns this same list reference, so any changes a caller makes
     * to the list show up in this object.
     */
    private List<ArtarrsBean> artarrs;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ArtarrsBean> getArtarrs() {
        return artarrs;
    }

    public void setArtarrs(List<ArtarrsBean> artarrs) {
        this.artarrs = artarrs;
    }

    /**
     * Declared static, so instances need no enclosing ProAttrObtain. It has no explicit
     * serialVersionUID, so the JVM computes one from the class shape; adding or removing a field
     * changes that value and breaks reading of data serialized before the change.
     */
    public static class ArtarrsBean implements Serializable {

        private String classid;         //作品分类ID
        private String materialid;      //材料ID
        private String changheid;       //长和ID
        private String subclassid;      //尺寸ID
        private String statusid;        //作品状态ID
        private String material;        //材料
        private String changhe;         //长和
        private String saleprice;       //在售最低售价
        private String status;          //作品状态
        private String isfingered;      //是否摁过手印
        private String ispromise;       //有无售后承诺
        private String classname;       //作品分类名
        private String subclass;        //尺寸
        private String issigned;        //有无签名
        private String isstamped;       //有无签章
        private String chromat;         //有无色差
        private String blemish;         //有无瑕疵
        private String mounts;          //镶裱数量
        /**
         * All three dimensions are strings, so computing an area or a volume means parsing each
         * one first. An unset dimension is null, not "".
         */
        private String artlength;       //长
        private String artwidth;        //宽
        private String artheight;       //高
        private String artistname;      //艺术家姓名
        private String productimgurl;   //封面图
        private String productimg;      //列表类作品封面图
        private String productname;     //作品名
        private String productdesc;     //订单信息--作品描述
        private String totalnum;        //作品总剩余数量，如果存在相同的作品，将相同的作品的剩余数量计算加和（如果有），
        private String createtime;      //创建时间
        private String private_chat;      //艺术家是否可以发起私聊：1:可以
        /**
         * A null field becomes "", so a check such as "1".equals(getPrivate_chat()) is false both
         * when the value is unset and when it holds any other string.
         */
        public String getPrivate_chat() {
            if (private_chat==null){
                return "";
            }
            return private_chat;
        }
        public void setPrivate_chat(String private_chat) {
            this.private_chat = private_chat;
        }
        /**
         * Maps null to "" so the name can be shown or concatenated directly without the text
         * "null" appearing.
         */
        public String getArtistname() {
            if (artistname==null){
                return "";
            }
            return artistname;
        }
        public void setArtistname(String artistname) {
            this.artistname = artistname;
        }
        /**
         * From here down to getTotalnum, every getter returns the raw field and can yield null.
         */
        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getProductdesc() {
            return productdesc;
        }

        public void setProductdesc(String productdesc) {
            this.productdesc = productdesc;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getSaleprice() {
            return saleprice;
        }

        public void setSaleprice(String saleprice) {
            this.saleprice = saleprice;
        }

        public String getStatusid() {
            return statusid;
        }

        public void setStatusid(String statusid) {
            this.statusid = statusid;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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

        public String getMaterialid() {
            return materialid;
        }

        public void setMaterialid(String materialid) {
            this.materialid = materialid;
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

        public String getChanghe() {
            return changhe;
        }

        public void setChanghe(String changhe) {
            this.changhe = changhe;
        }

        public String getChangheid() {
            return changheid;
        }

        public void setChangheid(String changheid) {
            this.changheid = changheid;
        }

        public String getIspromise() {
            return ispromise;
        }

        public void setIspromise(String ispromise) {
            this.ispromise = ispromise;
        }

        public String getProductimg() {
            return productimg;
        }

        public void setProductimg(String productimg) {
            this.productimg = productimg;
        }

        public String getProductimgurl() {
            return productimgurl;
        }

        public void setProductimgurl(String productimgurl) {
            this.productimgurl = productimgurl;
        }

        public String getMounts() {
            return mounts;
        }

        public void setMounts(String mounts) {
            this.mounts = mounts;
        }

        public String getBlemish() {
            return blemish;
        }

        public void setBlemish(String blemish) {
            this.blemish = blemish;
        }

        public String getChromat() {
            return chromat;
        }

        public void setChromat(String chromat) {
            this.chromat = chromat;
        }

        public String getIssigned() {
            return issigned;
        }

        public void setIssigned(String issigned) {
            this.issigned = issigned;
        }

        public String getIsfingered() {
            return isfingered;
        }

        public void setIsfingered(String isfingered) {
            this.isfingered = isfingered;
        }

        public String getIsstamped() {
            return isstamped;
        }

        public void setIsstamped(String isstamped) {
            this.isstamped = isstamped;
        }

        public String getArtlength() {
            return artlength;
        }

        public void setArtlength(String artlength) {
            this.artlength = artlength;
        }

        public String getArtwidth() {
            return artwidth;
        }

        public void setArtwidth(String artwidth) {
            this.artwidth = artwidth;
        }

        public String getArtheight() {
            return artheight;
        }

        public void setArtheight(String artheight) {
            this.artheight = artheight;
        }

        /**
         * Returns "" when unset, so a caller that parses this as a count must handle the empty
         * case first. For example, "3" parses to 3, but "" makes Integer.parseInt throw.
         */
        public String getTotalnum() {
            if (totalnum==null){
                return "";
            }
            return totalnum;
        }

        public void setTotalnum(String totalnum) {
            this.totalnum = totalnum;
        }
    }
}
