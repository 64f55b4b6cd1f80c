package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.ArtsEntityV1_1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 描述：<p>
 *     作品详情请求的返回实体类
 *     </p>
 */
public class ArtInfoResponse extends BaseResponse {

    /**
     * Static keys handed to fetchString. They must match the reply's field names exactly.
     */
    private static final String shareUrl = "shareurl";
    private static final String shareImg = "shareimg";
    private static final String shareTitle = "sharetitle";
    private static final String shareContent = "sharecontent";
    private static final String imgOriUrl = "imgoriurl";
    private static final String imgBrefUrl = "imgbrefurl";
    private static final String artName = "artname";
    private static final String artPrice = "artprice";
    private static final String artIntro = "artintro";
    private static final String artInfo = "artinfo";
    private static final String collections = "collections";
    private static final String isCollected = "iscollected";
    private static final String collecedNo = "collecedno";
    /**
     * getArtistId and getArtistCity reach these keys through this. Because the fields are static,
     * that still resolves to the class constant.
     */
    private static final String artistId = "artistid";
    private static final String artistHeadUrl = "artistheadurl";
    private static final String artistName = "artistname";
    private static final String artistCity = "artistcity";
    private static final String artistIntro = "artistintro";
    private static final String isFocused = "isfocused";
    private static final String artistFunsNo = "artistfunsno";
    private static final String typicalArts = "typicalarts";
    /**
     * Instantiates a new Art info response.
     *
     * @param resp the resp
     * @throws JSONException the json exception
     */
    public ArtInfoResponse(String resp) throws JSONException {
        super(resp);
    }

    @Override
    public String getCode() {
        return super.getCode();
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }

    /**
     * Gets share url.
     *
     * @return the share url
     */
    public String getShareUrl() {
        return fetchString(shareUrl);
    }

    /**
     * Gets share img.
     *
     * @return the share img
     */
    public String getShareImg() {
        return fetchString(shareImg);
    }

    /**
     * Gets share title.
     *
     * @return the share title
     */
    public String getShareTitle() {
        return fetchString(shareTitle);
    }

    /**
     * Gets share content.
     *
     * @return the share content
     */
    public String getShareContent() {
        return fetchString(shareContent);
    }

    /**
     * Gets img ori url.
     *
     * @return the img ori url
     */
    public String getImgOriUrl() {
        return fetchString(imgOriUrl);
    }

    /**
     * Gets img bref url.
     *
     * @return the img bref url
     */
    public String getImgBrefUrl() {
        return fetchString(imgBrefUrl);
    }

    /**
     * Gets art name.
     *
     * @return the art name
     */
    public String getArtName() {
        return fetchString(artName);
    }

    /**
     * Gets art price.
     *
     * @return the art price
     */
    public String getArtPrice() {
        return fetchString(artPrice);
    }

    /**
     * Gets art intro.
     *
     * @return the art intro
     */
    public String getArtIntro() {
        return fetchString(artIntro);
    }

    /**
     * Gets art info.
     *
     * @return the art info
     */
    public String getArtInfo() {
        return fetchString(artInfo);
    }

    /**
     * Gets collections.
     *
     * @return the collections
     */
    public String[] getCollections() {
        // Returns fetchStringArray's result unchanged. What a missing key gives depends on
        // BaseResponse.
        return fetchStringArray(collections);
    }

    /**
     * Gets is collected.
     *
     * @return the is collected
     */
    public String getIsCollected() {
        return fetchString(isCollected);
    }

    /**
     * Gets collected no.
     *
     * @return the collected no
     */
    public String getCollecedNo() {
        return fetchString(collecedNo);
    }

    /**
     * Gets artist head url.
     *
     * @return the artist head url
     */
    public String getArtistHeadUrl() {
        return fetchString(artistHeadUrl);
    }

    /**
     * Gets artist name.
     *
     * @return the artist name
     */
    public String getArtistName() {
        return fetchString(artistName);
    }

    /**
     * Has no Javadoc, but reads the same way as the other string getters.
     */
    public String getArtistCity(){
        return fetchString(this.artistCity);
    }

    /**
     * Gets artist id.
     *
     * @return the artist id
     */
    public String getArtistId(){
        return fetchString(this.artistId);
    }

    /**
     * Gets artist intro.
     *
     * @return the artist intro
     */
    public String getArtistIntro() {
        return fetchString(artistIntro);
    }

    /**
     * Gets is focused.
     *
     * @return the is focused
     */
    public String getIsFocused() {
        return fetchString(isFocused);
    }

    /**
     * Gets artist funs no.
     *
     * @return the artist funs no
     */
    public String getArtistFunsNo() {
        // The fan count comes back as text, not a number.
        return fetchString(artistFunsNo);
    }

    /**
     * Gets typical arts.
     *
     * @return the typical arts
     */
    @SuppressWarnings("unchecked")
    public List<ArtsEntityV1_1> getTypicalArts() {
        List<ArtsEntityV1_1> arts = new ArrayList<ArtsEntityV1_1>();
        // A null from fetchStringArray leaves the empty list, so a reply without typicalarts
        // yields no elements.
        if (fetchStringArray(typicalArts)!= null) {
            // The array is turned back into JSON text and bound by fastjson. For example, four
            // objects under typicalarts give four ArtsEntityV1_1.
            arts = JSONArray.parseArray(fetchArray(typicalArts).toString(),ArtsEntityV1_1.class);
        }
        return arts;
    }
}
