package com.syrovio.api.model;

/**
 * 描述：<p>
 *     作品及图片尺寸请求实体类
 *     </p>
 */
public class ArtSizeRequest extends BaseParams {

    /**
     * Each setter puts one value under its own key. artid and headsize are the same keys that
     * ArtIdRequest and HeadSizeRequest use.
     */
    private static final String artId = "artid";
    private static final String funsSize = "funssize";
    private static final String topImgSize = "topimgsize";
    private static final String headSize = "headsize";
    private static final String artSize = "artsize";

    @Override
    public void setAppToken(String appToken) {
        super.setAppToken(appToken);
    }

    /**
     * Set art id.
     *
     * @param id the id
     */
    public void setArtId(String id){
        put(artId,id);
    }

    /**
     * Set funs size.
     *
     * @param size the size
     */
    public void setFunsSize(String size){
        // Sizes are passed as strings, and no format is checked here.
        put(funsSize,size);
    }

    /**
     * Set top img size.
     *
     * @param size the size
     */
    public void setTopImgSize(String size){
        put(topImgSize,size);
    }

    /**
     * Set head size.
     *
     * @param size the size
     */
    public void setHeadSize(String size){
        put(headSize,size);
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
