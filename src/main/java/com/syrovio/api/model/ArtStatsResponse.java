/*
 * Reads per-status counts and id lists from a reply as four pairs of keys, each made of a count
 * and an id array. Counts come back as strings and arrays as String[], and both are null when
 * their key is missing. No getter checks a count against its array.
 */
package com.syrovio.api.model;

import org.json.JSONException;

public class ArtStatsResponse extends BaseResponse {

    private static final String KEY_PAY_NUM = "paynum";
    private static final String KEY_PAY_IDS = "payids";
    private static final String KEY_FA_NUM = "fanum";
    private static final String KEY_FA_IDS = "faids";
    private static final String KEY_SHOU_NUM = "shounum";
    private static final String KEY_SHOU_IDS = "shouids";
    private static final String KEY_TUI_NUM = "tuinum";
    private static final String KEY_TUI_IDS = "tuiids";

    public ArtStatsResponse(String dataString) throws JSONException {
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
     * Returns the raw "paynum" string, which may differ from the length of getPayIds.
     */
    public String getPayNum(){
        return fetchString(KEY_PAY_NUM);
    }
    /**
     * Builds a new String[] on each call by reading every element with getString; one unreadable
     * element makes the whole result null.
     */
    public String[] getPayIds(){
        return fetchStringArray(KEY_PAY_IDS);
    }
    public String getFaNum(){
        return fetchString(KEY_FA_NUM);
    }
    public String[] getFaIds(){
        return fetchStringArray(KEY_FA_IDS);
    }
    public String getShouNum(){
        return fetchString(KEY_SHOU_NUM);
    }
    public String[] getShouIds(){
        return fetchStringArray(KEY_SHOU_IDS);
    }
    public String getTuiNum(){
        return fetchString(KEY_TUI_NUM);
    }
    public String[] getTuiIds(){
        return fetchStringArray(KEY_TUI_IDS);
    }
}
