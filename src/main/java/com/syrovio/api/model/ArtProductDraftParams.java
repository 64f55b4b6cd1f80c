/*
 * Gathers the fields of an artwork draft into the inherited parameter store. These are title,
 * description, creation time, price, status, class and subclass, material, changhe, mounting,
 * blemish, colour, the signed/fingered/stamped flags and three dimensions. Each setter only calls
 * put with its own distinct key and the caller's string, so nothing is validated, trimmed or
 * converted here. Compared with ArtProductSubmitParams it lacks artid. Compared with
 * ArtProductSaveParams it has status, blemish and chromat, but no image, quantity, private_chat or
 * artistname keys.
 */
package com.syrovio.api.model;

public class ArtProductDraftParams extends BaseParams {

    // 作品标题
    private static final String KEY_PRODUCT_NAME = "productname";

    // 作品描述
    private static final String KEY_PRODUCT_DESC = "productdesc";

    // 创作时间
    private static final String KEY_CREATE_TIME = "createtime";

    // 销售价
    private static final String KEY_SALE_PRICE = "saleprice";

    // 状态
    private static final String KEY_STATUS = "status";

    // 分类
    private static final String KEY_CLASS_ID = "classid";

    // 小分类
    private static final String KEY_SUBCLASS_ID = "subclassid";

    // 材料
    private static final String KEY_MATERIAL = "material";

    private static final String KEY_CHANGHE = "changhe";

    // 装裱
    private static final String KEY_MOUNTS = "mounts";

    // 瑕疵
    private static final String KEY_BLEMISH = "blemish";

    // 色彩
    private static final String KEY_CHROMAT = "chromat";

    // 签名标识
    private static final String KEY_IS_SIGNED = "issigned";

    // 指纹
    private static final String KEY_IS_FINGERED = "isfingered";

    // 钤印
    private static final String KEY_IS_STAMPED = "isstamped";

    // 作品长度
    private static final String KEY_ART_LENGTH = "artlength";

    // 作品宽度
    private static final String KEY_ART_WIDTH = "artwidth";

    // 作品高度
    private static final String KEY_ART_HEIGHT = "artheight";

    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    /**
     * 作品标题
     */
    public void setProductName(String params) {
        put(KEY_PRODUCT_NAME, params);
    }

    /**
     * 作品描述
     */
    public void setProductDesc(String params) {
        put(KEY_PRODUCT_DESC, params);
    }

    /**
     * 创作时间
     */
    public void setCreateTime(String params) {
        // Creation time is a plain string, and its format is whatever the caller supplies.
        put(KEY_CREATE_TIME, params);
    }

    /**
     * 销售价
     */
    public void setSalePrice(String params) {
        // Sale price stays a string, so no rounding, currency or negative-value handling happens
        // here.
        put(KEY_SALE_PRICE, params);
    }

    /**
     * 状态
     */
    public void setStatus(String params) {
        // Status is passed as a raw string, and no set of allowed values is enforced in this
        // class.
        put(KEY_STATUS, params);
    }

    /**
     * 分类
     */
    public void setClassId(String params) {
        // classid and subclassid are written separately, and no check here makes the subclass
        // belong to the class.
        put(KEY_CLASS_ID, params);
    }

    /**
     * 小分类
     */
    public void setSubclassId(String params) {
        put(KEY_SUBCLASS_ID, params);
    }

    /**
     * 材料
     */
    public void setMaterial(String params) {
        put(KEY_MATERIAL, params);
    }

    public void setChanghe(String params) {
        put(KEY_CHANGHE, params);
    }

    /**
     * 装裱
     */
    public void setMounts(String params) {
        put(KEY_MOUNTS, params);
    }

    /**
     * 瑕疵
     */
    public void setBlemish(String params) {
        put(KEY_BLEMISH, params);
    }

    /**
     * 色彩
     */
    public void setChromat(String params) {
        put(KEY_CHROMAT, params);
    }

    /**
     * 签名标识
     */
    public void setIsSigned(String params) {
        // The signed, fingered and stamped flags all take strings, so how yes and no are encoded
        // is left to the caller.
        put(KEY_IS_SIGNED, params);
    }

    /**
     * 指纹
     */
    public void setIsFingered(String params) {
        put(KEY_IS_FINGERED, params);
    }

    /**
     * 钤印
     */
    public void setIsStamped(String params) {
        put(KEY_IS_STAMPED, params);
    }

    /**
     * 作品长度
     */
    public void setArtLength(String params) {
        // Length, width and height are three independent string keys with no unit, numeric or zero
        // check.
        put(KEY_ART_LENGTH, params);
    }

    /**
     * 作品宽度
     */
    public void setArtWidth(String params) {
        put(KEY_ART_WIDTH, params);
    }

    /**
     * 作品高度
     */
    public void setArtHeight(String params) {
        put(KEY_ART_HEIGHT, params);
    }

}
