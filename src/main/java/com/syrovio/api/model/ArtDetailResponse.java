/*
 * Gives typed read access to one artwork reply whose JSON text is handed to the BaseResponse
 * constructor. Each key constant names one field of that reply. The scalar getters pass their key
 * to the inherited fetchString, getCollections returns fetchStringArray's result as is, and
 * getTypicalArts turns a nested array into ArtsEntityV1_1 objects with fastjson. Construction can
 * fail with JSONException, and every getter reads through the superclass.
 */
package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.ArtsEntityV1_1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ArtDetailResponse extends BaseResponse{

    /**
     * Each constant in this block is a JSON key spelled exactly as in the reply, so changing a
     * value changes which reply field the matching getter finds.
     */
    private final String shareUrl = "shareurl";
    private final String shareImg = "shareimg";
    private final String shareTitle = "sharetitle";
    private final String shareContent = "sharecontent";
    private final String imgOriUrl = "imgoriurl";
    private final String imgBrefUrl = "imgbrefurl";
    private final String artName = "artname";
    private final String artPrice = "artprice";
    private final String actArtPrice ="actartprice";
    private final String artIntro = "artintro";
    private final String artInfo = "artinfo";
    private final String collections = "collections";
    private final String isCollected = "iscollected";
    private final String collecedNo = "collecedno";
    private final String artistId = "artistid";
    private final String artistHeadUrl = "artistheadurl";
    private final String artistName = "artistname";
    private final String artistCity = "artistcity";
    private final String artistIntro = "artistintro";
    private final String isFocused = "isfocused";
    private final String artistFunsNo = "artistfunsno";
    private final String typicalArts = "typicalarts";

    public ArtDetailResponse(String resp) throws JSONException {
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

    public String getShareUrl() {
        return fetchString(shareUrl);
    }

    public String getShareImg() {
        return fetchString(shareImg);
    }

    public String getShareTitle() {
        return fetchString(shareTitle);
    }

    public String getShareContent() {
        return fetchString(shareContent);
    }

    public String getImgOriUrl() {
        return fetchString(imgOriUrl);
    }

    public String getImgBrefUrl() {
        return fetchString(imgBrefUrl);
    }

    public String getArtName() {
        return fetchString(artName);
    }

    public String getArtPrice() {
        return fetchString(artPrice);
    }
    /**
     * Reads actartprice, a key separate from artprice, so the two prices come back independently.
     */
    public String getActArtPrice(){
        return fetchString(this.actArtPrice);
    }

    public String getArtIntro() {
        return fetchString(artIntro);
    }

    public String getArtInfo() {
        return fetchString(artInfo);
    }

    /**
     * Returns the string array from fetchStringArray without converting its elements to entities.
     */
    public String[] getCollections() {
        return fetchStringArray(collections);
    }

    public String getIsCollected() {
        return fetchString(isCollected);
    }

    public String getCollecedNo() {
        return fetchString(collecedNo);
    }

    public String getArtistHeadUrl() {
        return fetchString(artistHeadUrl);
    }

    public String getArtistName() {
        return fetchString(artistName);
    }

    public String getArtistId(){
        return fetchString(this.artistId);
    }

    public String getArtistIntro() {
        return fetchString(artistIntro);
    }

    public String getIsFocused() {
        return fetchString(isFocused);
    }
    public String getArtistCity(){
        return fetchString(this.artistCity);
    }

    @SuppressWarnings("unchecked")
    public List<ArtsEntityV1_1> getTypicalArts() {
        // Starts from an empty list, so a reply without typicalarts yields an empty list rather
        // than null.
        List<ArtsEntityV1_1> arts = new ArrayList<ArtsEntityV1_1>();
        // The presence check goes through fetchStringArray, while the parse below reads the same
        // key again through fetchArray.
        if (fetchStringArray(typicalArts)!= null) {
            // fastjson maps each element of the array's JSON text to one ArtsEntityV1_1, so two
            // objects under typicalarts give a list of size two.
            arts = JSONArray.parseArray(fetchArray(typicalArts).toString(),ArtsEntityV1_1.class);
        }
        return arts;
    }

    public String getArtistFunsNo() {
        return fetchString(artistFunsNo);
    }
}
