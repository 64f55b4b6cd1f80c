/*
 * Reads an audit summary reply: a list of art entities plus four categories, each given as a count
 * string and an array of ids. Every getter reads one key from the parsed JSON through BaseResponse
 * helpers and returns null when that key is absent.
 */
package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.ArtsEntityV1_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ArtAuditResponse extends BaseResponse {

    private static final String KEY_ARTS = "arts";
    /**
     * Unlike KEY_ARTS, these keys are instance fields, so each response holds its own copies; they
     * never change after construction.
     */
    private final String KEY_UNPASS_NO = "unpassno";
    private final String KEY_SALE_NO = "saleno";
    private final String KEY_FEI_NO = "feino";
    private final String KEY_SELL_NO = "sellno";
    private final String KEY_UNPASS_NO_IDS = "unpassnoids";
    private final String KEY_SALE_NO_IDS = "salenoids";
    private final String KEY_FEI_NO_IDS = "feinoids";
    private final String KEY_SELL_NO_IDS = "sellnoids";

    public ArtAuditResponse(String dataString) throws JSONException {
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


    /**
     * The presence check goes through fetchStringArray, which yields null if "arts" is missing or
     * is not an array, and then the empty list is kept. Otherwise the array is fetched again and
     * converted by fastjson.
     */
    public List<ArtsEntityV1_2> getArts() {
        List<ArtsEntityV1_2> data = new ArrayList<>();
        if (this.fetchStringArray(KEY_ARTS) != null) {
            data = JSONArray.parseArray(this.fetchArray(KEY_ARTS).toString(), ArtsEntityV1_2.class);
        }

        return data;
    }

    public String getUnpassNo() {
        return this.fetchString(KEY_UNPASS_NO);
    }

    public String getSaleNo() {
        return this.fetchString(KEY_SALE_NO);
    }

    public String getSellNo() {
        return this.fetchString(KEY_SELL_NO);
    }

    public String getFeiNo() {
        return this.fetchString(KEY_FEI_NO);
    }

    /**
     * Each element is read with JSONArray.getString; if any read throws, the whole array is
     * discarded and null is returned.
     */
    public String[] getUnpassNoIds() {
        return this.fetchStringArray(KEY_UNPASS_NO_IDS);
    }

    public String[] getSaleNoIds() {
        return this.fetchStringArray(KEY_SALE_NO_IDS);
    }

    public String[] getFeiNoIds() {
        return this.fetchStringArray(KEY_FEI_NO_IDS);
    }

    public String[] getSellNoIds() {
        return this.fetchStringArray(KEY_SELL_NO_IDS);
    }
}
