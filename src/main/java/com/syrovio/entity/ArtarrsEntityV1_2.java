/*
 * Holds the full attribute set of one listed artwork: name, description, listing time, price and
 * status, class and subclass ids with names, material, colouring, mounting, damage, signature,
 * fingerprint and stamp flags, three dimensions, and the changhe and changheid values. Every field
 * is a String with a plain getter and setter, so coded attributes stay as digit strings and
 * nothing here checks them against the ranges in the field comments. No getter maps null, and
 * there is no toString override.
 */
package com.syrovio.entity;

public class ArtarrsEntityV1_2 {
    private String productname;//作品姓名
    private String productdesc;//作品简介(目前仅返回空)
    private String createtime;//上架时间
    private String saleprice;//作品价格
    private String status;//拍卖状态
    /**
     * classid and classname, and subclassid and subclass, are stored independently; each setter
     * writes only its own field, so changing an id does not refresh the matching name.
     */
    private String classid;//作品分类id
    private String classname;//作品分类名称
    private String subclass;//作品子name
    private String subclassid;//作品子id;
    /**
     * materialid and material are set separately, and neither is derived from the other here.
     */
    private String materialid;//材质id
    private String material;//作品材质（0其他，1纸本，2纸本设色，3绫本，4绫本设色，5绢本，6绢本设色，7硬性材质）
    private String chromat;//是否设色（0:否，1:工笔，2:小写，3:大写）
    private String mounts;//装裱（0:装裱，1:未装裱，2:待装裱）
    private String blemish;//瑕疵（0:无破损，1:局部破损，2:整体破损）
    /**
     * The yes/no flags are strings, not booleans, so a value other than the listed ones is
     * accepted and stored without error.
     */
    private String issigned;//是否签名（1是，0否）
    private String isfingered;//是否捺指印（1是，0否）
    private String isstamped;//是否盖章（1是，0否）
    /**
     * Length, width and height have no unit or number format enforced here, so an empty or
     * non-numeric value passes through untouched; any arithmetic on them needs parsing and its own
     * error handling.
     */
    private String artlength;//作品长度
    private String artwidth;//作品宽度
    private String artheight;//作品高度
    /**
     * statusid and status are separate fields with no link in this class; setting one leaves the
     * other unchanged.
     */
    private String statusid;//作品状态id
    /**
     * changhe and changheid have their own accessors and are not read by any other member of this
     * class.
     */
    private String changhe;//尝试‘0’和‘1’
    private String changheid;//尝试长出后的判断

    public String getProductname() {
        return productname;
    }

    public String getStatusid() {
        return statusid;
    }

    public void setStatusid(String statusid) {
        this.statusid = statusid;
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

    public String getMaterialid() {
        return materialid;
    }

    public void setMaterialid(String materialid) {
        this.materialid = materialid;
    }

    public String getChangheid() {
        return changheid;
    }

    public void setChangheid(String changheid) {
        this.changheid = changheid;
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

    public String getSubclassid() {
        return subclassid;
    }

    public void setSubclassid(String subclassid) {
        this.subclassid = subclassid;
    }

    public String getArtheight() {
        return artheight;
    }

    public void setArtheight(String artheight) {
        this.artheight = artheight;
    }
}
