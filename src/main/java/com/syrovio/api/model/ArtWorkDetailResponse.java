/*
 * Exposes the fields of one artwork detail reply, whose JSON text is passed to the BaseResponse
 * constructor, through getters that each look up one fixed key. Scalar values come back as the
 * strings that fetchString returns, except mounting, which goes through fetchInt. The collections
 * getter returns fetchStringArray's raw array, and the five list getters convert nested JSON
 * arrays into entity objects with fastjson's JSONArray.parseArray. Sale details and a parallel set
 * of lease details sit side by side in the same reply and are read independently. All keys are
 * static final constants, so this class keeps no state of its own, and the getters can run in any
 * order after construction.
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

/**
 *     Arts detail response<br>
 *     作品详情接口返回实体类
 */
public class ArtWorkDetailResponse extends BaseResponse {


    /**
     * chromat and ispromise, like every key here, must match the reply's key text exactly, and
     * their getters read them as plain strings.
     */
    private static final String chromat = "chromat";
    private static final String isPromise = "ispromise";
    //材料
    private static final String material = "material";
    //分类
    private static final String artType = "arttype";
    //尺寸
    private static final String artSize = "artsize";
    //编号
    private static final String artNumber = "artnumber";
    //保障
    private static final String bzUrl = "bzurl";
    //保障状态
    private static final String bzStatus = "bzstatus";
    //相似作品
    private static final String worksLike = "workslike";
    //评论列表
    private static final String footprint = "footprint";
    //买家秀
    private static final String posters = "posters";
    //购物车数量
    private static final String cartNumber = "cartnumber";
    //租赁购物车数量
    private static final String leaseCartNumber = "leasecartnumber";
    //艺术家作品数量
    private static final String worksNum = "worksnum";
    /**
     * createtime is returned as the raw string from fetchString, and no date parsing happens in
     * this class.
     */
    private static final String createTime = "createtime";
    /**
     * large is read as a string by getLarge, and nothing here interprets its value.
     */
    private static final String large = "large";
    //专业裱画
    private static final String mounting="mounting";


    //客服信息
    private static final String waiterQq="waiterqq";
    private static final String waiterTel="waitertel";
    //是否可以租赁
    private static final String isTransform="is_transform";


    //租赁id
    private static final String lid = "lid";
    //租金
    private static final String rentPrice = "rentprice";
    //押金
    private static final String  deposit= "deposit";
    //租赁作品名称
    private static final String leaseArtName = "leaseartname";
    //租赁艺术家名称
    private static final String leaseArtistName = "leaseartistname";
    //租赁售价
    private static final String leaseSalePrice = "leasesaleprice";
    //租赁艺术家作品数量
    private static final String leaseWorksNum = "leaseworksnum";
    /**
     * leasehis is read as a single string by getLeaseHis, not parsed as a list.
     */
    private static final String leaseHis = "leasehis";
    //租赁艺术家头像
    private static final String leaseArtistHeadUrl = "leaseartistheadurl";

    //艺术家uid
    private static final String uid = "uid";

    //是否认证
    private static final String isAuthentication ="is_authentication";
    //热度
    private static final String memberHits = "memberhits";

    //作品评论数量
    private static final String topicNum = "topic_num";

    //租赁是否认证
    private static final String isLeaseAuthentication ="is_leaseauthentication";

    //租赁uid，键名末尾带空格
    private static final String leaseUid ="leaseuid ";

    /**
     * These keys are spelled identically to those read by ArtInfoResponse, so both classes read
     * the same reply fields the same way.
     */
    private static final String shareUrl = "shareurl";
    private static final String shareImg = "shareimg";
    private static final String shareTitle = "sharetitle";
    private static final String shareContent = "sharecontent";
    private static final String imgOriUrl = "imgoriurl";
    private static final String imgBrefUrl = "imgbrefurl";
    //作品宽*高 实体json
    private static final String imgSize = "imgsize";
    private static final String artName = "artname";
    private static final String artPrice = "artprice";
    private static final String artIntro = "artintro";
    private static final String artInfo = "artinfo";
    private static final String collections = "collections";
    private static final String isCollected = "iscollected";
    private static final String collecedNo = "collecedno";
    private static final String artistId = "artistid";
    private static final String artistHeadUrl = "artistheadurl";
    private static final String artistName = "artistname";
    private static final String artistCity = "artistcity";
    private static final String artistIntro = "artistintro";
    private static final String isFocused = "isfocused";
    private static final String artistFunsNo = "artistfunsno";
    private static final String typicalArts = "typicalarts";
    /**
     * imgurlarr holds an array of objects, which getImgUrlArr parses into ImgEntityV1_2 instead of
     * reading as strings.
     */
    private static final String imgUrlArr="imgurlarr";
    private static final String isSell = "issell";
    private static final String mounts = "mounts";
    private static final String blemish = "blemish";
    /**
     * Instantiates a new Art work detail response.
     *
     * @param resp the resp
     * @throws JSONException the json exception
     */
    public ArtWorkDetailResponse(String resp) throws JSONException {
        // Passes the raw reply text to BaseResponse, and a JSONException thrown there aborts
        // construction, so no half-built object reaches the getters.
        super(resp);
    }
    /**
     * The lookup uses leaseUid exactly as declared, trailing space included, so only a reply key
     * with that same spelling produces a value.
     */
    public String getLeaseUid() {
        return fetchString(leaseUid);
    }

    /**
     * is_leaseauthentication is read apart from is_authentication in getIsAuthentication, so the
     * lease artist and the sale artist each have their own flag.
     */
    public String getLeaseAuthentication() {
        return fetchString(isLeaseAuthentication);
    }

    /**
     * getCode and getMessage only delegate to BaseResponse and add no behaviour.
     */
    @Override
    public String getCode() {
        return super.getCode();
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }
    public String getLeaseArtistName() {
        return fetchString(leaseArtistName);
    }

    public String getLeaseWorksNum() {
        return fetchString(leaseWorksNum);
    }
    public String getLeaseHis() {
        return fetchString(leaseHis);
    }

    public String getLeaseArtistHeadUrl() {
        return fetchString(leaseArtistHeadUrl);
    }

    /**
     * uid and leaseuid are distinct keys, so the sale artist's id and the lease artist's id come
     * back from separate getters.
     */
    public String getUid() {
        return fetchString(uid);
    }

    public String getLeaseArtName() {
        return fetchString(leaseArtName);
    }

    public String getLeaseSalePrice() {
        return fetchString(leaseSalePrice);
    }

    /**
     * leasecartnumber is a separate value from the cartnumber read by getCartNumber, so the rental
     * and purchase cart totals stay apart.
     */
    public String getLeaseCartNumber(){
        return fetchString(leaseCartNumber);
    }

    public String getRentPrice() {
        return fetchString(rentPrice);
    }

    public String getDeposit() {
        return fetchString(deposit);
    }

    public String getIsTransform() {
        return fetchString(isTransform);
    }

    public String getLid() {
        return fetchString(lid);
    }
    public String getLarge() {
        return fetchString(large);
    }

    /**
     * This is the one getter that returns int: it goes through fetchInt, so callers compare
     * mounting numerically instead of as text.
     */
    public int getMounting(){
        return fetchInt(this.mounting);
    }
    public String getCreateTime() {
        return fetchString(createTime);
    }

    public String getIsAuthentication() {
        return fetchString(isAuthentication);
    }

    public String getMemberHits() {
        return fetchString(memberHits);
    }

    public String getWorksNum() {
        return fetchString(worksNum);
    }

    public String getTopicNum() {
        return fetchString(topicNum);
    }

    /**
     * Returns the width and height entity as JSON text, so callers have to parse the string
     * themselves.
     */
    public String getImgSize() {
        return fetchString(imgSize);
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
     * Gets artworkdetail cartNumber.
     *
     * @return the cartNumber.
     */
    public String getCartNumber() {
        return fetchString(cartNumber);
    }

    /**
     * Gets collections.
     *
     * @return the collections
     */
    public String[] getCollections() {
        // Returns fetchStringArray's array directly, without mapping its elements to entity
        // objects.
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
     * Gets artist city.
     *
     * @return the artist city
     */
    public String getArtistCity(){
        return fetchString(this.artistCity);
    }

    /**
     * Gets typical arts.
     *
     * @return the typical arts
     */
    @SuppressWarnings("unchecked")
    public List<ArtsEntityV1_1> getTypicalArts() {
        // Begins with an empty list, so a missing array gives callers an empty list, not null.
        List<ArtsEntityV1_1> arts = new ArrayList<ArtsEntityV1_1>();
        // Presence is checked with fetchStringArray, and the array is then read a second time
        // through fetchArray for parsing.
        if (fetchStringArray(typicalArts)!= null) {
            // Each array element becomes one ArtsEntityV1_1, so three objects under typicalarts
            // produce a list of size three.
            arts = JSONArray.parseArray(fetchArray(typicalArts).toString(),ArtsEntityV1_1.class);
        }
        return arts;
    }

    /**
     * Gets img url arr.
     *
     * @return the img urls
     */
    @SuppressWarnings("unchecked")
    public List<ImgEntityV1_2> getImgUrlArr() {
        // The local list holds ImgEntityV1_2 items and stays empty when fetchStringArray reports
        // null for imgurlarr.
        List<ImgEntityV1_2> arts = new ArrayList<ImgEntityV1_2>();
        if (fetchStringArray(imgUrlArr)!= null) {
            // fastjson turns the JSON text of the image array into ImgEntityV1_2 objects in array
            // order.
            arts = JSONArray.parseArray(fetchArray(imgUrlArr).toString(),ImgEntityV1_2.class);
        }
        return arts;
    }

    /**
     * Gets artist funs no.
     *
     * @return the artist funs no
     */
    public String getArtistFunsNo() {
        return fetchString(artistFunsNo);
    }

    public String getIsSell() {
        return fetchString(isSell);
    }

    public String getMounts(){
        return fetchString(this.mounts);
    }

    public String getBlemish(){
        return fetchString(this.blemish);
    }


    public String getChromat(){
        return  fetchString(this.chromat);
    }

    public String getIsPromise(){
        return fetchString(this.isPromise);
    }

    public String getMaterial(){
        return fetchString(this.material);
    }

    public String getArtType(){
        return fetchString(this.artType);
    }

    public String getArtSize(){
        return fetchString(this.artSize);
    }

    public String getArtNumber(){
        return fetchString(this.artNumber);
    }

    public String getBzUrl(){
        return fetchString(this.bzUrl);
    }

    public String getBzStatus(){
        return fetchString(this.bzStatus);
    }

    //相似作品
    public List<WorkLikeEntityV1_2> getWorksLike(){
        // Defaults to an empty list, so callers can iterate the similar works even when the reply
        // lacks workslike.
        List<WorkLikeEntityV1_2> workLikeEntityV1_2s = new ArrayList<WorkLikeEntityV1_2>();
        if(fetchStringArray(worksLike)!= null){
            // The array is fetched again and its JSON text is parsed into WorkLikeEntityV1_2
            // objects, one per element.
            workLikeEntityV1_2s = JSONArray.parseArray(fetchArray(worksLike).toString(), WorkLikeEntityV1_2.class);
        }
        return  workLikeEntityV1_2s;
    }

    //评论列表
    public List<FootPrintEntityV1_2> getFootprint(){
        // footprint follows the same pattern: the list stays empty unless fetchStringArray finds
        // the key, and otherwise holds one FootPrintEntityV1_2 per element.
        List<FootPrintEntityV1_2> footprints = new ArrayList<FootPrintEntityV1_2>();
        if(fetchStringArray(footprint)!= null){
            footprints= JSONArray.parseArray(fetchArray(footprint).toString(),FootPrintEntityV1_2.class);
        }
        return footprints;
    }

    //买家秀列表
    public List<PostersEntityV1_2> getPosters(){
        // posters takes the identical guard-then-parse steps and yields PostersEntityV1_2 objects
        // or an empty list.
        List<PostersEntityV1_2> postersEntityV1_2s = new ArrayList<PostersEntityV1_2>();
        if(fetchStringArray(posters)!= null){
            postersEntityV1_2s= JSONArray.parseArray(fetchArray(posters).toString(),PostersEntityV1_2.class);
        }
        return  postersEntityV1_2s;
    }

    /**
     * waiterqq and waitertel each return whatever fetchString yields for their key, with no
     * formatting applied here.
     */
    public String getWaiterQq(){
        return fetchString(this.waiterQq);
    }
    public String getWaiterTel(){
        return fetchString(this.waiterTel);
    }
}
