/*
 * Wraps a JSON reply describing eight feature settings. Each one is returned as the String under
 * its key via fetchString, and the code and message come from BaseResponse.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class FeatureResponse extends BaseResponse {

    /**
     * These eight key strings are also used by FeatureUpdateRequest and UserDetailResponse, so a
     * change to one spelling has to be made in all three classes.
     */
    private static final String exhibitionKey = "exhibition";
    private static final String activityKey = "activity";
    private static final String featuresKey = "features";
    private static final String primerKey = "primer";
    private static final String appreciateKey = "appreciate";
    private static final String guideKey = "guide";
    private static final String newsKey = "news";
    private static final String advanceKey = "advance";

    public FeatureResponse(String json) throws JSONException {
        super(json);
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
     * Every getter below returns its value as a String, without parsing it into another type here.
     */
    public String getExhibition() {
        return fetchString(exhibitionKey);
    }

    public String getActivity() {
        return fetchString(activityKey);
    }

    public String getFeatures() {
        return fetchString(featuresKey);
    }

    public String getPrimer() {
        return fetchString(primerKey);
    }

    public String getAppreciate() {
        return fetchString(appreciateKey);
    }

    public String getGuide() {
        return fetchString(guideKey);
    }

    public String getNews() {
        return fetchString(newsKey);
    }

    public String getAdvance() {
        return fetchString(advanceKey);
    }

}
