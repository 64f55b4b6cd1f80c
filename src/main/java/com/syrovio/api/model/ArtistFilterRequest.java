package com.syrovio.api.model;

/**
 * 描述：<p>
 *     艺术家筛选请求实体类
 *     </p>
 */
public class ArtistFilterRequest extends BaseParams {

    private static final String artistType = "artisttype";
    private static final String school = "school";
    private static final String province = "province";
    private static final String city = "city";

    @Override
    public void setAppToken(String appToken) {
        super.setAppToken(appToken);
    }

    /**
     * Set artist type.
     *
     * @param type the type
     */
    public void setArtistType(String type){
        put(artistType,type);
    }

    /**
     * Set school.
     *
     * @param school the school
     */
    public void setSchool(String school){
        // The class name selects the static key, because the bare name would mean the parameter
        // that shadows it.
        put(ArtistFilterRequest.school,school);
    }

    /**
     * Set province.
     *
     * @param province the province
     */
    public void setProvince(String province){
        // Same shadowing as in setSchool.
        put(ArtistFilterRequest.province,province);
    }

    /**
     * Set city.
     *
     * @param city the city
     */
    public void setCity(String city){
        // Same shadowing as in setSchool.
        put(ArtistFilterRequest.city,city);
    }
}
