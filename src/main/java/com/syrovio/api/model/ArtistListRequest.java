package com.syrovio.api.model;

/**
 * 描述：<p>
 *     艺术家列表请求实体类
 *     </p>
 */
public class ArtistListRequest extends BaseParams {
    private static final String artistId = "artistid";
    private static final String selectedType = "selectedtype";
    private static final String page = "page";

    @Override
    public void setAppToken(String appToken) {
        super.setAppToken(appToken);
    }

    /**
     * Set selected type.
     *
     * @param type 类型
     */
    public void setSelectedType(String type){
        put(selectedType,type);
    }

    /**
     * Set artist id.
     *
     * @param artistId the artist id
     */
    public void setArtistId(String artistId){
        // Qualified with the class name because the parameter shadows the static key. Without the
        // qualifier, put would receive the id as its own key.
        put(ArtistListRequest.artistId,artistId);
    }

    /**
     * Set page.
     *
     * @param page the page
     */
    public void setPage(String page){
        // Same shadowing as in setArtistId: the class name picks the key constant, not the
        // parameter.
        put(ArtistListRequest.page,page);
    }

}
