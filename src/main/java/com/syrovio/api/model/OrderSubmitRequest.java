/*
 * Collects the parameters for placing an order, including art ids, delivery location, remark,
 * decorative choice, source and product count. Each setter stores its String argument with the
 * base class put under one fixed key, so a field whose setter is not called is never put by this
 * class.
 */
package com.syrovio.api.model;

public class OrderSubmitRequest extends BaseParams {

    private static final String artIdsKey = "artids";

    private static final String locationIdKey = "locationid";

    private static final String remarkKey = "remark";

    private static final String mcIdKey = "mcid";

    private static final String decorativeIdKey = "decorativeid";

    private static final String immediatelyKey = "immediately";

    private static final String sourceKey = "source";

    private static final String prodCountKey = "prodcount";

    @Override
    public void setAppToken(String appToken) {
        super.setAppToken(appToken);
    }

    /**
     * The art ids arrive as one String; this class neither splits nor validates them.
     */
    public void setArtIds(String artIds) {
        put(artIdsKey, artIds);
    }

    public void setLocationId(String locationId) {
        put(locationIdKey, locationId);
    }

    public void setRemark(String remark) {
        put(remarkKey, remark);
    }

    public void setMcId(String mcId) {
        put(mcIdKey, mcId);
    }

    public void setDecorativeId(String decorativeId) {
        put(decorativeIdKey, decorativeId);
    }


    /**
     * The immediately flag is passed as text, so the caller chooses its string form.
     */
    public void setImmediately(String immediately) {
        put(immediatelyKey, immediately);
    }

    public void setSource(String source){
        put(sourceKey, source);
    }

    public void setProdCount(String prodCount){
        put(prodCountKey, prodCount);
    }
}
