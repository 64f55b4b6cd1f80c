/*
 * Builds artwork filter parameters for type, page, class, subclass and price. Each setter forwards
 * the caller's string unchanged to the inherited put under its key.
 */
package com.syrovio.api.model;

public class ArtsFilterParams extends BaseParams {

    // 作品类型
    private static final String KEY_ARTS_TYPE = "artstype";

    // 页码
    private static final String KEY_PAGE = "page";

    // 大分类
    private static final String KEY_CLASS_ID = "classid";

    // 小分类
    private static final String KEY_SUBCLASS_ID = "subclassid";

    // 价格
    private static final String KEY_PRICE = "price";

    // 支持标识
    private static final String KEY_IS_SUPPORT = "issupport";

    // 风格
    private static final String KEY_HOME_STYLE = "homestyle";

    // 色彩
    private static final String KEY_COLOR_WORKS = "colorworks";

    // 赠送场景
    private static final String KEY_GIFT_SCENE = "giftscene";

    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    /**
     * 作品类型
     */
    public void setArtsType(String params) {
        // Artwork type is a raw string, and no allowed set of values is enforced here.
        put(KEY_ARTS_TYPE, params);
    }

    /**
     * 页码
     */
    public void setPage(String params) {
        // Page is passed as text with no range check.
        put(KEY_PAGE, params);
    }

    /**
     * 大分类
     */
    public void setClassId(String params) {
        // Class and subclass are set separately, so nothing here checks that the subclass fits the
        // class.
        put(KEY_CLASS_ID, params);
    }

    /**
     * 小分类
     */
    public void setSubclassId(String params) {
        put(KEY_SUBCLASS_ID, params);
    }

    /**
     * 价格
     */
    public void setPrice(String params) {
        // Price is a single string passed without parsing.
        put(KEY_PRICE, params);
    }

}
