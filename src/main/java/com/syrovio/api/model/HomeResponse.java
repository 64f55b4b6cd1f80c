/*
 * Reads several arrays and strings from one parsed JSON response. Each list getter tests its key
 * with fetchArray and, when an array is present, re-serializes it and lets fastjson bind each
 * element to an entity class; otherwise it returns an empty list. The scalar getters return raw
 * Strings for image links, tokens, an alert flag and activity fields. Every getter re-reads the
 * parsed response, so repeated calls build new lists.
 */
package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.Artist;
import com.syrovio.entity.Information;
import com.syrovio.entity.Jinxuan;
import com.syrovio.entity.Slideimages;
import com.syrovio.entity.Zhuanchang;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class HomeResponse extends BaseResponse{

    private static final String slideImagesKey = "slideimages";
    private static final String informationKey = "information";
    private static final String zhuanchangKey = "zhuanchang";
    private static final String jinxuanKey = "jinxuan";
    private static final String artistKey = "artist";
    private static final String zuimgurlKey = "zuimgurl";
    private static final String artschoolKey = "artschool";
    private static final String artimgurlKey = "artimgurl";
    /**
     * This key keeps its mixed case as written, unlike the lowercase keys around it.
     */
    private static final String appTokenKey = "appToken";
    private static final String codeTokenKey = "codetoken";
    private static final String isAlertKey = "isalert";
    private static final String activityUrlKey = "activityurl";
    private static final String activityImgKey = "activityimg";
    private static final String activityTitleKey = "activitytitle";

    public HomeResponse(String response) throws JSONException {
        super(response);
    }

    @Override
    public String getCode(){
        return super.getCode();
    }

    @Override
    public String getMessage(){
        return super.getMessage();
    }

    /**
     * Worked example: two objects under "slideimages" give a list of two Slideimages, and a
     * missing array gives an empty list.
     */
    public List<Slideimages> getSlideImages(){
        List<Slideimages> slide = new ArrayList();
        // With no braces, only the assignment is guarded and the return runs in either case.
        if (fetchArray(slideImagesKey) != null)
            slide = JSONArray.parseArray(fetchArray(slideImagesKey).toString(), Slideimages.class);
        return slide;
    }

    public List<Information> getInformation(){
        List<Information> information = new ArrayList();
        if (fetchArray(informationKey) != null)
            information = JSONArray.parseArray(fetchArray(informationKey).toString(), Information.class);
        return information;
    }

    /**
     * Reads the singular key "artist" yet returns a list of Artist objects.
     */
    public List<Artist> getArtists(){
        List<Artist> result = new ArrayList();
        if (fetchArray(artistKey) != null)
            result = JSONArray.parseArray(fetchArray(artistKey).toString(), Artist.class);
        return result;
    }

    public List<Zhuanchang> getZhuanchang(){
        List<Zhuanchang> result = new ArrayList();
        if (fetchArray(zhuanchangKey) != null) {
            result = JSONArray.parseArray(fetchArray(zhuanchangKey).toString(), Zhuanchang.class);
        }
        return result;
    }

    public List<Jinxuan> getJinxuan(){
        List<Jinxuan> result = new ArrayList();
        if (fetchArray(jinxuanKey) != null) {
            result = JSONArray.parseArray(fetchArray(jinxuanKey).toString(), Jinxuan.class);
        }
        return result;
    }

    public String getZuiImgUrl(){
        return fetchString(zuimgurlKey);
    }

    public String getArtSchool(){
        return fetchString(artschoolKey);
    }

    public String getArtImgUrl(){
        return fetchString(artimgurlKey);
    }

    /**
     * getAppToken and getCodeToken return the tokens held in this response. TokenResponse reads
     * the same "codetoken" key.
     */
    public String getAppToken(){
        return fetchString(appTokenKey);
    }

    public String getCodeToken(){
        return fetchString(codeTokenKey);
    }

    /**
     * The alert flag comes back as text, so a caller compares strings rather than testing a
     * boolean.
     */
    public String getIsAlert(){
        return fetchString(isAlertKey);
    }

    public String getActivityUrl(){
        return fetchString(activityUrlKey);
    }

    public String getActivityImg(){
        return fetchString(activityImgKey);
    }

    public String getActivityTitle(){
        return fetchString(activityTitleKey);
    }
}
