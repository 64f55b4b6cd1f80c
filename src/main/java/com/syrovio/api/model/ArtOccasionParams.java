/*
 * Builds filter parameters for listing artworks by type, page, class, subclass and suboccasion.
 * Every setter forwards its string unchanged to the inherited put under a distinct fixed key.
 */
package com.syrovio.api.model;

public class ArtOccasionParams extends BaseParams {

    // 作品类型
    private static final String KEY_ARTS_TYPE = "artstype";

    // 页码
    private static final String KEY_PAGE = "page";

    // 大分类
    private static final String KEY_CLASS_ID = "classid";

    // 小分类
    private static final String KEY_SUBCLASS_ID = "subclassid";

    // 子场景
    private static final String KEY_SUB_OCCASION = "suboccasion";

    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    /**
     * 作品类型
     */
    public void setArtsType(String params) {
        put(KEY_ARTS_TYPE, params);
    }

    /**
     * 页码
     */
    public void setPage(String params) {
        // The page number arrives as a string and gets no range check.
        put(KEY_PAGE, params);
    }

    /**
     * 大分类
     */
    public void setClassId(String params) {
        // Class and subclass have independent setters, so nothing here ties a subclassid to the
        // classid set with it.
        put(KEY_CLASS_ID, params);
    }

    /**
     * 小分类
     */
    public void setSubclassId(String params) {
        put(KEY_SUBCLASS_ID, params);
    }

    /**
     * 子场景
     */
    public void setSubOccasion(String params) {
        put(KEY_SUB_OCCASION, params);
    }

}
