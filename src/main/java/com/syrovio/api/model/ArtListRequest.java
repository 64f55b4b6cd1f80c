package com.syrovio.api.model;

/**
 * 描述：<p>
 *     作品列表请求实体类
 *     </p>
 */
public class ArtListRequest extends BaseParams {

    private static final String artsType = "artstype";
    private static final String page = "page";
    private static final String row = "row";
    private static final String artSize = "artsize";

    @Override
    public void setAppToken(String appToken) {
        super.setAppToken(appToken);
    }

    /**
     * Set arts type.
     *
     * @param type the type
     */
    public void setArtsType(String type){
        put(artsType,type);
    }

    /**
     * Set page.
     *
     * @param p the p
     */
    public void setPage(String p){
        // page is passed as a string. Nothing here checks that it is a positive number.
        put(page,p);
    }

    /**
     * Set row.
     *
     * @param r the r
     */
    public void setRow(String r){
        // row is passed as a string as well, with no range check here.
        put(row,r);
    }

    /**
     * Set art size.
     *
     * @param size the size
     */
    public void setArtSize(String size){
        put(artSize,size);
    }
}
