/*
 * Collects, as request parameters, the same eight feature settings that FeatureResponse reads,
 * plus the app token. Each setter stores its argument under a fixed key through the inherited put.
 */
package com.syrovio.api.model;

public class FeatureUpdateRequest extends BaseParams {
    /**
     * The key strings are spelled as in FeatureResponse and UserDetailResponse. Keeping them
     * identical lets one name refer to the same setting in both the request and the reply.
     */
    private static final String exhibitionKey = "exhibition";
    private static final String activityKey = "activity";
    private static final String featuresKey = "features";
    private static final String primerKey = "primer";
    private static final String appreciateKey = "appreciate";
    private static final String guideKey = "guide";
    private static final String newsKey = "news";
    private static final String advanceKey = "advance";

    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    /**
     * Setters may be called in any order, and calling one twice passes the same key to put again.
     */
    public void setExhibition(String exhibition) {
        put(exhibitionKey, exhibition);
    }

    public void setActivity(String activity) {
        put(activityKey, activity);
    }

    public void setFeatures(String features) {
        put(featuresKey, features);
    }

    public void setPrimer(String primer) {
        put(primerKey, primer);
    }

    public void setAppreciate(String appreciate) {
        put(appreciateKey, appreciate);
    }

    public void setGuide(String guide) {
        put(guideKey, guide);
    }

    public void setNews(String news) {
        put(newsKey, news);
    }

    public void setAdvance(String advance) {
        put(advanceKey, advance);
    }
}
