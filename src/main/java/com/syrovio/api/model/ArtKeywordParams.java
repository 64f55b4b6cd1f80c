/*
 * Collects the parameters of a keyword search: keyword, page, rows per page and image size. Each
 * setter passes its string unchanged to the inherited put under its own key.
 */
package com.syrovio.api.model;

public class ArtKeywordParams extends BaseParams {

    // 搜索内容
    private static final String KEY_KEYWORD = "keyword";

    // 页码
    private static final String KEY_PAGE = "page";

    // 每页行项
    private static final String KEY_ROW = "row";

    // 图像尺寸
    private static final String KEY_IMG_SIZE = "imgsize";

    /**
     * 搜索内容
     */
    public void setKeyword(String params) {
        put(KEY_KEYWORD, params);
    }

    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    /**
     * 页码
     */
    public void setPage(String params) {
        // Page is taken as a string, so nothing here checks that it is numeric or positive.
        put(KEY_PAGE, params);
    }

    /**
     * 每页行项
     */
    public void setRow(String params) {
        put(KEY_ROW, params);
    }

    /**
     * 图像尺寸
     */
    public void setImgSize(String params) {
        put(KEY_IMG_SIZE, params);
    }

}
