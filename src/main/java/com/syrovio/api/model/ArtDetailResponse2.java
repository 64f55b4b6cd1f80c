/*
 * Exposes an art detail reply: share data, image URLs, art and artist fields, sale attributes and
 * several nested lists. The constructor parses the whole reply into this JSONObject. Scalar
 * getters read one key each and return null when it is missing. List getters bind nested arrays to
 * entity classes with fastjson and fall back to an empty list. Nothing is cached, so each call
 * repeats the lookup and the conversion.
 */
package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.ArtsEntityV1_1;
import com.syrovio.entity.FootPrintEntityV1_2;
import com.syrovio.entity.ImgEntityV1_2;
import com.syrovio.entity.PostersEntityV1_2;
import com.syrovio.entity.WorkLikeEntityV1_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ArtDetailResponse2  extends BaseResponse {

    /**
     * Keys for the share card fields read by the four share getters below.
     */
    private static final String KEY_SHARE_URL = "shareurl";
    private static final String KEY_SHARE_IMG = "shareimg";
    private static final String KEY_SHARE_TITLE = "sharetitle";
    private static final String KEY_SHARE_CONTENT = "sharecontent";

    /**
     * Keys for the image, art, collection and artist fields. Lookups are exact and case-sensitive:
     * getCollecedNo reads "collecedno" literally, and a reply without that exact key yields null.
     */
    private static final String KEY_IMG_ORI_URL = "imgoriurl";
    private static final String KEY_IMG_BREF_URL = "imgbrefurl";
    private static final String KEY_ART_NAME = "artname";
    private static final String KEY_ART_PRICE = "artprice";
    private static final String KEY_ART_INTRO = "artintro";
    private static final String KEY_ART_INFO = "artinfo";
    private static final String KEY_COLLECTIONS = "collections";
    private static final String KEY_IS_COLLECTED = "iscollected";
    private static final String KEY_COLLECED_NO = "collecedno";
    private static final String KEY_ARTIST_ID = "artistid";
    private static final String KEY_ARTIST_HEAD_URL = "artistheadurl";
    private static final String KEY_ARTIST_NAME = "artistname";
    private static final String KEY_ARTIST_CITY = "artistcity";
    private static final String KEY_ARTIST_INTRO = "artistintro";
    private static final String KEY_IS_FOCUSED = "isfocused";
    private static final String KEY_ARTIST_FUNS_NO = "artistfunsno";
    private static final String KEY_TYPICAL_ARTS = "typicalarts";
    private static final String KEY_IMG_URL_ARR = "imgurlarr";

    /**
     * Keys for sale and physical attributes, all read back as strings with no conversion.
     */
    private static final String KEY_IS_SELL = "issell";
    private static final String KEY_MOUNTS = "mounts";
    private static final String KEY_BLEMISH = "blemish";
    private static final String KEY_CHROMAT = "chromat";
    private static final String KEY_IS_PROMISE = "ispromise";
    private static final String KEY_MATERIAL = "material";
    private static final String KEY_ART_TYPE = "arttype";
    private static final String KEY_ART_SIZE="artsize";
    private static final String KEY_ART_NUMBER="artnumber";

    /**
     * Keys for the remaining fields and for the three nested lists handled by getWorksLike,
     * getFootPrint and getPosters.
     */
    private static final String KEY_BZ_URL = "bzurl";
    private static final String KEY_BZ_STATUS = "bzstatus";
    private static final String KEY_WORKS_LIKE = "workslike";
    private static final String KEY_FOOT_PRINT = "footprint";
    private static final String KEY_POSTERS = "posters";
    /**
     * Throws JSONException when dataString is not a JSON object, so malformed text never produces
     * a response.
     */
    public ArtDetailResponse2(String dataString) throws JSONException {
        super(dataString);
    }

    @Override
    public String getCode() {
        return super.getCode();
    }
    @Override
    public String getMessage() {
        return super.getMessage();
    }


    public String getShareUrl() {
        return fetchString(KEY_SHARE_URL);
    }
    public String getShareImg() {
        return fetchString(KEY_SHARE_IMG);
    }
    public String getShareTitle() {
        return fetchString(KEY_SHARE_TITLE);
    }
    public String getShareContent() {
        return fetchString(KEY_SHARE_CONTENT);
    }


    public String getImgOriUrl() {
        return fetchString(KEY_IMG_ORI_URL);
    }
    public String getImgBrefUrl() {
        return fetchString(KEY_IMG_BREF_URL);
    }


    public String getArtName() {
        return fetchString(KEY_ART_NAME);
    }

    public String getArtPrice() {
        return fetchString(KEY_ART_PRICE);
    }

    public String getArtIntro() {
        return fetchString(KEY_ART_INTRO);
    }

    public String getArtInfo() {
        return fetchString(KEY_ART_INFO);
    }

    /**
     * Returns the elements of "collections" as strings. It returns null if the key is missing or
     * if any element cannot be read.
     */
    public String[] getCollections() {
        return fetchStringArray(KEY_COLLECTIONS);
    }

    /**
     * The flag is returned as the raw string from the reply, and callers compare it themselves.
     */
    public String getIsCollected() {
        return fetchString(KEY_IS_COLLECTED);
    }

    public String getCollecedNo() {
        return fetchString(KEY_COLLECED_NO);
    }
    public String getArtistHeadUrl() {
        return fetchString(KEY_ARTIST_HEAD_URL);
    }
    public String getArtistName() {
        return fetchString(KEY_ARTIST_NAME);
    }
    public String getArtistId() {
        return fetchString(KEY_ARTIST_ID);
    }
    public String getArtistIntro() {
        return fetchString(KEY_ARTIST_INTRO);
    }
    public String getIsFocused() {
        return fetchString(KEY_IS_FOCUSED);
    }
    public String getArtistCity() {
        return fetchString(KEY_ARTIST_CITY);
    }
    /**
     * If "typicalarts" is absent or is not an array, fetchStringArray returns null and the empty
     * list is returned. Otherwise the array is fetched again, turned back into text and bound to
     * ArtsEntityV1_1 items by fastjson.
     */
    public List<ArtsEntityV1_1> getTypicalArts(){
        List<ArtsEntityV1_1> data=new ArrayList<>();
        if (this.fetchStringArray(KEY_TYPICAL_ARTS) != null) {
            data=  JSONArray.parseArray(this.fetchArray(KEY_TYPICAL_ARTS).toString(), ArtsEntityV1_1.class);
        }
        return data;
    }

    /**
     * Uses the same pattern for "imgurlarr". Each call parses the array again, so callers that
     * loop should keep the result.
     */
    public List<ImgEntityV1_2> getImgUrlArr(){
        List<ImgEntityV1_2> data=new ArrayList<>();
        if (this.fetchStringArray(KEY_IMG_URL_ARR) != null) {
            data=  JSONArray.parseArray(this.fetchArray(KEY_IMG_URL_ARR).toString(), ImgEntityV1_2.class);
        }
        return data;
    }
    /**
     * The count is returned as the string the reply holds; no number conversion happens here.
     */
    public String getArtistFunsNo() {
        return fetchString(KEY_ARTIST_FUNS_NO);
    }



    /**
     * The sale flag stays a string, and callers decide which values mean for sale.
     */
    public String getIsSell() {
        return fetchString(KEY_IS_SELL);
    }
    public String getMounts() {
        return fetchString(KEY_MOUNTS);
    }
    public String getBlemish() {
        return fetchString(KEY_BLEMISH);
    }
    public String getChromat() {
        return fetchString(KEY_CHROMAT);
    }
    public String getIsPromise() {
        return fetchString(KEY_IS_PROMISE);
    }
    public String getMaterial() {
        return fetchString(KEY_MATERIAL);
    }
    public String getArtType() {
        return fetchString(KEY_ART_TYPE);
    }
    public String getArtSize() {
        return fetchString(KEY_ART_SIZE);
    }
    public String getArtNumber() {
        return fetchString(KEY_ART_NUMBER);
    }

    /**
     * "bzurl" and "bzstatus" are read from separate keys, and neither is checked against the
     * other.
     */
    public String getBzUrl() {
        return fetchString(KEY_BZ_URL);
    }
    public String getBzStatus() {
        return fetchString(KEY_BZ_STATUS);
    }
    /**
     * Converts "workslike" into WorkLikeEntityV1_2 items, or returns the empty list for a missing
     * or non-array key.
     */
    public List<WorkLikeEntityV1_2> getWorksLike(){
        List<WorkLikeEntityV1_2> data=new ArrayList<>();
        if (this.fetchStringArray(KEY_WORKS_LIKE) != null) {
            data=  JSONArray.parseArray(this.fetchArray(KEY_WORKS_LIKE).toString(), WorkLikeEntityV1_2.class);
        }
        return data;
    }
    /**
     * Uses the same conversion for "footprint" into FootPrintEntityV1_2 items.
     */
    public List<FootPrintEntityV1_2> getFootPrint(){
        List<FootPrintEntityV1_2> data=new ArrayList<>();
        if (this.fetchStringArray(KEY_FOOT_PRINT) != null) {
            data=  JSONArray.parseArray(this.fetchArray(KEY_FOOT_PRINT).toString(), FootPrintEntityV1_2.class);
        }
        return data;
    }
    /**
     * Uses the same conversion for "posters". A present but empty array gives fastjson "[]" and so
     * also returns an empty list.
     */
    public List<PostersEntityV1_2> getPosters(){
        List<PostersEntityV1_2> data=new ArrayList<>();
        if (this.fetchStringArray(KEY_POSTERS) != null) {
            data=  JSONArray.parseArray(this.fetchArray(KEY_POSTERS).toString(), PostersEntityV1_2.class);
        }
        return data;
    }

}
