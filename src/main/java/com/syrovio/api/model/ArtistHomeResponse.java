package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.ArtsEntityV1_1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 描述：<p>
 *     艺术家主页请求的返回实体类
 *     </p>
 */
public class ArtistHomeResponse extends BaseResponse{

    private static final String shareUrl = "shareurl";
    private static final String shareImg = "shareimg";
    private static final String shareTitle = "sharetitle";
    private static final String shareContent = "sharecontent";
    private static final String artistName = "artistname";
    private static final String funsNum = "funsnum";
    private static final String focusNum = "focusnum";
    private static final String isFocused = "isfocused";
    private static final String artistInfo = "artistinfo";
    /**
     * Key of the artwork array read by getArts. It is not a plain string field like the others.
     */
    private static final String arts = "arts";
    private static final String artistImg="artistimg";
    //是否认证
    private static final String isAuthentication = "is_authentication";
    //热度
    private static final String hits = "hits";
    //艺术家作品数
    private static final String artworkNums = "artworknums";
    /**
     * Instantiates a new Artist home response.
     *
     * @param resp the resp
     * @throws JSONException the json exception
     */
    public ArtistHomeResponse(String resp) throws JSONException {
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
     * Returned as text. Counts such as artworknums and hits are not converted here.
     */
    public String getArtworkNums() {
        return fetchString(artworkNums);
    }


    public String getHits() {
        return fetchString(hits);
    }


    /**
     * The key is is_authentication, with an underscore, unlike most keys in this class.
     */
    public String getIsAuthentication() {
        return fetchString(isAuthentication);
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
     * Gets artist name.
     *
     * @return the artist name
     */
    public String getArtistName() {
        return fetchString(artistName);
    }

    /**
     * Gets funs num.
     *
     * @return the funs num
     */
    public String getFunsNum() {
        return fetchString(funsNum);
    }

    /**
     * Gets focus num.
     *
     * @return the focus num
     */
    public String getFocusNum() {
        return fetchString(focusNum);
    }

    /**
     * Gets is focused.
     *
     * @return the is focused
     */
    public String getIsFocused() {
        return fetchString(isFocused);
    }

    public  String getArtistImg(){
        return  fetchString(artistImg);
    }

    /**
     * Gets artist info.
     *
     * @return the artist info
     */
    public String getArtistInfo() {
        return fetchString(artistInfo);
    }

    /**
     * 获取艺术家的作品
     */
    public List<ArtsEntityV1_1> getArts(){
        List<ArtsEntityV1_1> list_arts = new ArrayList<>();
        // When fetchStringArray gives null, the empty list stays, so a reply without arts yields
        // no elements.
        if (fetchStringArray(arts) != null) {
            // fetchArray is serialised back to JSON text so fastjson can bind each element to
            // ArtsEntityV1_1. For example, three objects give three entries.
            list_arts = JSONArray.parseArray(fetchArray(arts).toString(),ArtsEntityV1_1.class);
        }
        return list_arts;
    }


}
