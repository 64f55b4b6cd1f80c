/*
 * Holds nine string fields on top of BaseResponse. Each has a getter and a setter that pass the
 * value through unchanged, null included. Nothing here checks, parses or relates one field to
 * another, so every conversion and consistency rule belongs to the callers that read these values.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

public class AdvmentResponse extends BaseResponse{
    private String advertiseimg;
    private String advertiseurl;
    private String advertisetitle;
    /**
     * Kept as a string. A caller that needs a number must parse it first and handle a null or
     * non-numeric value, because this class does no conversion.
     */
    private String timeinterval;
    private String effect;
    private String advertiseid;
    /**
     * Both time bounds are raw strings. Nothing here parses them or checks that begintime comes
     * before endtime.
     */
    private String begintime;
    private String endtime;
    private String version;

    /**
     * Unlike ArticleCollectResponse, these getters have no empty-string fallback. A field that was
     * never set reads back as null, so callers must check before calling methods on the result.
     */
    public String getAdvertiseimg() {
        return advertiseimg;
    }

    public void setAdvertiseimg(String advertiseimg) {
        this.advertiseimg = advertiseimg;
    }

    public String getAdvertiseurl() {
        return advertiseurl;
    }

    public void setAdvertiseurl(String advertiseurl) {
        this.advertiseurl = advertiseurl;
    }

    public String getAdvertisetitle() {
        return advertisetitle;
    }

    public void setAdvertisetitle(String advertisetitle) {
        this.advertisetitle = advertisetitle;
    }

    public String getTimeinterval() {
        return timeinterval;
    }

    public void setTimeinterval(String timeinterval) {
        this.timeinterval = timeinterval;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public String getAdvertiseid() {
        return advertiseid;
    }

    public void setAdvertiseid(String advertiseid) {
        this.advertiseid = advertiseid;
    }

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
