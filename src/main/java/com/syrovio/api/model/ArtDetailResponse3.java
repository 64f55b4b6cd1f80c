/*
 * Reads one artwork's detail from a JSON response string given to the constructor, which the
 * parent parses. Scalar getters look up a fixed key through the inherited fetchString, fetchInt or
 * fetchStringArray on every call, and nothing is cached, so the parsed response is the only state
 * they share. List getters first test their key with fetchStringArray, then turn the array from
 * fetchArray back into text and let fastjson bind each element to an entity class; when the test
 * finds nothing they return an empty list. Getters may be called in any order once construction
 * succeeds.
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

public class ArtDetailResponse3 extends BaseResponse {
    /**
     * Keys for the artwork's own attributes. Each constant is the exact field name its getter
     * looks up, so editing the text changes which field is read.
     */
    private static final String chromatKey = "chromat";
    private static final String isPromiseKey = "ispromise";
    private static final String materialKey = "material";
    private static final String artTypeKey = "arttype";
    private static final String artSizeKey = "artsize";
    private static final String artNumberKey = "artnumber";
    private static final String bzUrlKey = "bzurl";
    private static final String bzStatusKey = "bzstatus";
    private static final String worksLikeKey = "workslike";
    private static final String footPrintKey = "footprint";
    private static final String postersKey = "posters";
    private static final String cartNumberKey = "cartnumber";
    private static final String leaseCartNumberKey = "leasecartnumber";
    private static final String sellerNameKey = "sellername";
    private static final String worksNumKey = "worksnum";
    private static final String hitsKey = "hits";
    private static final String sellerIdKey = "sellerid";
    private static final String createTimeKey = "createtime";
    private static final String largeKey = "large";
    private static final String mountingKey = "mounting";
    private static final String waiterQqKey = "waiterqq";
    private static final String waiterTelKey = "waitertel";
    private static final String rentPriceKey = "rentprice";
    private static final String depositKey = "deposit";

    /**
     * These keys are read by getters of their own and are separate from similarly spelled keys
     * further down, for example partistid versus artistid and psaleprice versus artprice. Swapping
     * one for the other reads a different field.
     */
    private static final String isTransformKey = "is_transform";
    private static final String pidKey = "pid";
    private static final String shareUrlKey = "shareurl";
    private static final String partNameKey = "partname";
    private static final String pSalePriceKey = "psaleprice";
    private static final String pWorksNumKey = "pworksnum";
    private static final String pHisKey = "phis";
    private static final String partistNameKey = "partistname";
    private static final String partistHeadUrlKey = "partistheadurl";
    private static final String partistIdKey = "partistid";

    /**
     * Sharing and image keys. imgoriurl and imgbrefurl have separate getters, and each returns
     * whatever String the response holds.
     */
    private static final String shareImgKey = "shareimg";
    private static final String shareTitleKey = "sharetitle";
    private static final String shareContentKey = "sharecontent";
    private static final String imgOriUrlKey = "imgoriurl";
    private static final String imgBrefUrlKey = "imgbrefurl";
    private static final String imgSizeKey = "imgsize";
    private static final String artNameKey = "artname";
    private static final String artPriceKey = "artprice";
    private static final String artIntroKey = "artintro";
    private static final String artInfoKey = "artinfo";

    /**
     * The collections key is read as a String array, while iscollected and collecedno come back as
     * plain Strings.
     */
    private static final String collectionsKey = "collections";
    private static final String isCollectedKey = "iscollected";
    private static final String collecedNoKey = "collecedno";

    /**
     * Artist keys. The isfocused flag, like the other "is" flags in this class, is returned as a
     * String, so a caller compares text rather than testing a boolean.
     */
    private static final String artistIdKey = "artistid";
    private static final String artistHeadUrlKey = "artistheadurl";
    private static final String artistNameKey = "artistname";
    private static final String artistCityKey = "artistcity";
    private static final String artistIntroKey = "artistintro";
    private static final String isFocusedKey = "isfocused";

    private static final String artistFunsNoKey = "artistfunsno";
    private static final String typicalArtsKey = "typicalarts";

    /**
     * imgurlarr feeds a list getter; issell, mounts and blemish are read as Strings.
     */
    private static final String imgUrlArrKey = "imgurlarr";
    private static final String isSellKey = "issell";
    private static final String mountsKey = "mounts";
    private static final String blemishKey = "blemish";

    /**
     * The parent parses the whole string here. A JSONException from that step propagates to the
     * caller, so no object is returned for input that fails to parse.
     */
    public ArtDetailResponse3(String response) throws JSONException {
        super(response);
    }

    /**
     * This override and the getMessage override below only delegate to the parent.
     */
    @Override
    public String getCode() {
        return super.getCode();
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }

    /**
     * The getters for the "p" keys return raw Strings from fetchString with no conversion, so
     * pworksnum and phis stay text even when they hold digits.
     */
    public String getPworksNum() {
        return fetchString(pWorksNumKey);
    }

    public String getPhis() {
        return fetchString(pHisKey);
    }

    public String getPartistName() {
        return fetchString(partistNameKey);
    }

    public String getPartistHeadUrl() {
        return fetchString(partistHeadUrlKey);
    }

    public String getPartistId() {
        return fetchString(partistIdKey);
    }

    public String getPartName() {
        return fetchString(partNameKey);
    }

    public String getPSalePrice() {
        return fetchString(pSalePriceKey);
    }

    public String getLeaseCartNumber() {
        return fetchString(leaseCartNumberKey);
    }

    /**
     * "is_transform" is the only key in this class with an underscore, and the lookup uses the
     * text exactly as written.
     */
    public String getIsTransform() {
        return fetchString(isTransformKey);
    }

    public String getPid() {
        return fetchString(pidKey);
    }

    public String getRentPrice() {
        return fetchString(rentPriceKey);
    }

    public String getDeposit() {
        return fetchString(depositKey);
    }

    public String getLarge() {
        return fetchString(largeKey);
    }

    /**
     * This is the only getter here that goes through fetchInt. The other scalar fields, including
     * artprice, rentprice and deposit, come back as Strings, so any arithmetic on them needs
     * separate parsing.
     */
    public int getMounting() {
        return fetchInt(mountingKey);
    }

    public String getCreateTime() {
        return fetchString(createTimeKey);
    }

    public String getSellerId() {
        return fetchString(sellerIdKey);
    }

    public String getHits() {
        return fetchString(hitsKey);
    }

    public String getWorksNum() {
        return fetchString(worksNumKey);
    }

    public String getSellerName() {
        return fetchString(sellerNameKey);
    }

    public String getImgSize() {
        return fetchString(imgSizeKey);
    }

    public String getShareUrl() {
        return fetchString(shareUrlKey);
    }

    public String getShareImg() {
        return fetchString(shareImgKey);
    }

    public String getShareTitle() {
        return fetchString(shareTitleKey);
    }

    public String getShareContent() {
        return fetchString(shareContentKey);
    }

    public String getImgOriUrl() {
        return fetchString(imgOriUrlKey);
    }

    public String getImgBrefUrl() {
        return fetchString(imgBrefUrlKey);
    }

    public String getCartNumber() {
        return fetchString(cartNumberKey);
    }

    public String getArtName() {
        return fetchString(artNameKey);
    }

    public String getArtPrice() {
        return fetchString(artPriceKey);
    }

    public String getArtIntro() {
        return fetchString(artIntroKey);
    }

    public String getArtInfo() {
        return fetchString(artInfoKey);
    }

    /**
     * Returns collections as a String array from fetchStringArray, not as a list of entities.
     */
    public String[] getCollections() {
        return fetchStringArray(collectionsKey);
    }

    public String getIsCollected() {
        return fetchString(isCollectedKey);
    }

    public String getCollecedNo() {
        return fetchString(collecedNoKey);
    }

    public String getArtistHeadUrl() {
        return fetchString(artistHeadUrlKey);
    }

    public String getArtistName() {
        return fetchString(artistNameKey);
    }

    public String getArtistId() {
        return fetchString(artistIdKey);
    }

    public String getArtistIntro() {
        return fetchString(artistIntroKey);
    }

    public String getIsFocused() {
        return fetchString(isFocusedKey);
    }

    public String getArtistCity() {
        return fetchString(artistCityKey);
    }

    /**
     * Worked example: for "typicalarts" holding three objects, the test passes, the array is
     * re-serialized to text, and parseArray yields three ArtsEntityV1_1 objects. If the test gives
     * null, the method returns the empty list built on the first line rather than null.
     */
    public List<ArtsEntityV1_1> getTypicalArts() {
        List<ArtsEntityV1_1> result = new ArrayList<ArtsEntityV1_1>();
        // The key is read twice, once to test and once to parse. The test goes through
        // fetchStringArray and the parse goes through fetchArray.
        if (fetchStringArray(typicalArtsKey) != null) {
            result = JSONArray.parseArray(fetchArray(typicalArtsKey).toString(), ArtsEntityV1_1.class);
        }
        return result;
    }

    /**
     * Same test-then-bind pattern, yielding ImgEntityV1_2 objects. Each call builds a fresh list,
     * so edits to a returned list do not appear in later calls.
     */
    public List<ImgEntityV1_2> getImgUrlArr() {
        List<ImgEntityV1_2> result = new ArrayList<ImgEntityV1_2>();
        if (fetchStringArray(imgUrlArrKey) != null) {
            result = JSONArray.parseArray(fetchArray(imgUrlArrKey).toString(), ImgEntityV1_2.class);
        }
        return result;
    }

    public String getArtistFunsNo() {
        return fetchString(artistFunsNoKey);
    }

    public String getIsSell() {
        return fetchString(isSellKey);
    }

    public String getMounts() {
        return fetchString(mountsKey);
    }

    public String getBlemish() {
        return fetchString(blemishKey);
    }

    public String getChromat() {
        return fetchString(chromatKey);
    }

    public String getIsPromise() {
        return fetchString(isPromiseKey);
    }

    public String getMaterial() {
        return fetchString(materialKey);
    }

    public String getArtType() {
        return fetchString(artTypeKey);
    }

    public String getArtSize() {
        return fetchString(artSizeKey);
    }

    public String getArtNumber() {
        return fetchString(artNumberKey);
    }

    public String getBzUrl() {
        return fetchString(bzUrlKey);
    }

    public String getBzStatus() {
        return fetchString(bzStatusKey);
    }

    /**
     * Same pattern as getTypicalArts, binding the "workslike" elements to WorkLikeEntityV1_2.
     */
    public List<WorkLikeEntityV1_2> getWorksLike() {
        List<WorkLikeEntityV1_2> result = new ArrayList<WorkLikeEntityV1_2>();
        if (fetchStringArray(worksLikeKey) != null) {
            result = JSONArray.parseArray(fetchArray(worksLikeKey).toString(), WorkLikeEntityV1_2.class);
        }
        return result;
    }

    /**
     * Same pattern, binding the "footprint" elements to FootPrintEntityV1_2. A missing array gives
     * an empty list.
     */
    public List<FootPrintEntityV1_2> getFootPrint() {
        List<FootPrintEntityV1_2> result = new ArrayList<FootPrintEntityV1_2>();
        if (fetchStringArray(footPrintKey) != null) {
            result = JSONArray.parseArray(fetchArray(footPrintKey).toString(), FootPrintEntityV1_2.class);
        }
        return result;
    }

    /**
     * Same pattern, binding the "posters" elements to PostersEntityV1_2. For two poster objects
     * the result holds two entities.
     */
    public List<PostersEntityV1_2> getPosters() {
        List<PostersEntityV1_2> result = new ArrayList<PostersEntityV1_2>();
        if (fetchStringArray(postersKey) != null) {
            result = JSONArray.parseArray(fetchArray(postersKey).toString(), PostersEntityV1_2.class);
        }
        return result;
    }

    /**
     * waiterqq and waitertel are returned as plain Strings with no formatting. UserInfoResponse
     * reads the same two key texts.
     */
    public String getWaiterQq(){
        return fetchString(waiterQqKey);
    }

    public String getWaiterTel(){return fetchString(waiterTelKey);}
}
