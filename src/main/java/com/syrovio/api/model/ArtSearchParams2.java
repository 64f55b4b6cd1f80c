/*
 * Parameters for an artwork search: keyword, page, rows per page, and separate sizes for avatar
 * and artwork images. Each setter forwards its string to the inherited put.
 */
package com.syrovio.api.model;

public class ArtSearchParams2 extends BaseParams {

    // 搜索关键字
    private static final String KEY_KEYWORD = "keyword";

    // 页码
    private static final String KEY_PAGE = "page";

    // 每页行项
    private static final String KEY_ROW = "row";

    // 头像尺寸
    private static final String KEY_HEAD_SIZE = "headsize";

    // 作品图尺寸
    private static final String KEY_ART_SIZE = "artsize";

    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    /**
     * 搜索关键字
     */
    public void setKeyword(String params) {
        put(KEY_KEYWORD, params);
    }

    /**
     * 页码
     */
    public void setPage(String params) {
        // Page and row are strings, so their numeric range is not checked here.
        put(KEY_PAGE, params);
    }

    /**
     * 每页行项
     */
    public void setRow(String params) {
        put(KEY_ROW, params);
    }

    /**
     * 头像尺寸
     */
    public void setHeadSize(String params) {
        // Avatar size and artwork image size are separate keys, so one can be set without the
        // other.
        put(KEY_HEAD_SIZE, params);
    }

    /**
     * 作品图尺寸
     */
    public void setArtSize(String params) {
        put(KEY_ART_SIZE, params);
    }

}
