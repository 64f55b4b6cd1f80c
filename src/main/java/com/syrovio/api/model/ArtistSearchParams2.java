/*
 * Parameters for browsing artists by type, school and initial letter, with page and rows per page.
 * Each setter passes its string to the inherited put.
 */
package com.syrovio.api.model;

public class ArtistSearchParams2 extends BaseParams {

    // 画家类型
    private static final String KEY_ARTIST_TYPE = "artisttype";

    // 页码
    private static final String KEY_PAGE = "page";

    // 每页行项
    private static final String KEY_ROW = "row";

    // 学派
    private static final String KEY_SCHOOL = "school";

    // 字母
    private static final String KEY_LETTER = "letter";

    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    /**
     * 画家类型
     */
    public void setArtistType(String params) {
        put(KEY_ARTIST_TYPE, params);
    }

    /**
     * 页码
     */
    public void setPage(String params) {
        // Page and row stay strings, so no numeric or positive check is done here.
        put(KEY_PAGE, params);
    }

    /**
     * 每页行项
     */
    public void setRow(String params) {
        put(KEY_ROW, params);
    }

    /**
     * 学派
     */
    public void setSchool(String params) {
        put(KEY_SCHOOL, params);
    }

    /**
     * 字母
     */
    public void setLetter(String params) {
        // Letter is taken as any string, and its length is not limited to one character here.
        put(KEY_LETTER, params);
    }

}
