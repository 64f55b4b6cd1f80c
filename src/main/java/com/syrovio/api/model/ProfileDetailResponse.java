/*
 * Wraps a JSON reply holding a user's profile and exposes nine fields, each read as a String
 * through fetchString under its own key.
 */
package com.syrovio.api.model;

import org.json.JSONException;

/**
 * 个人资料
 */
public class ProfileDetailResponse extends BaseResponse {

    /**
     * The headurl and location keys have no counterpart in ProfileSaveRequest or
     * ProfileUpdateRequest. The other seven keys are spelled the same there, so values read here
     * can be sent back under identical names.
     */
    private static final String headUrlKey = "headurl";
    private static final String attachIdKey = "attachid";
    private static final String nicknameKey = "nickname";
    private static final String sexKey = "sex";
    private static final String birthdayKey = "birthday";
    private static final String locationKey = "location";
    private static final String provinceCodeKey = "provincecode";
    private static final String cityCodeKey = "citycode";
    private static final String summaryKey = "summary";

    public ProfileDetailResponse(String json) throws JSONException {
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

    public String getHeadUrl() {
        return fetchString(headUrlKey);
    }

    public String getAttachId() {
        return fetchString(attachIdKey);
    }

    public String getNickname() {
        return fetchString(nicknameKey);
    }

    public String getSex() {
        return fetchString(sexKey);
    }

    public String getBirthday() {
        return fetchString(birthdayKey);
    }

    /**
     * The location field is separate from provincecode and citycode; nothing here derives one from
     * the others.
     */
    public String getLocation() {
        return fetchString(locationKey);
    }

    public String getProvinceCode() {
        return fetchString(provinceCodeKey);
    }

    public String getCityCode() {
        return fetchString(cityCodeKey);
    }

    public String getSummary() {
        return fetchString(summaryKey);
    }
}
