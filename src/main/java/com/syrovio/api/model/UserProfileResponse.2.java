package com.syrovio.api.model;

import org.json.JSONException;

/**
 * 个人资料
 */
public class UserProfileResponse extends BaseResponse {

    /**
     * Reads the profile fields by exact key. location is its own field, separate from provincecode
     * and citycode, and nothing here derives it from them. Unlike ProfileDetailResponse, this
     * class has no summary getter.
     */
    private static final String headUrlKey = "headurl";
    private static final String attachIdKey = "attachid";
    private static final String nicknameKey = "nickname";
    private static final String sexKey = "sex";
    private static final String birthdayKey = "birthday";
    private static final String locationKey = "location";
    private static final String provinceCodeKey = "provincecode";
    private static final String cityCodeKey = "citycode";

    public UserProfileResponse(String json) throws JSONException {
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

    public String getLocation() {
        return fetchString(locationKey);
    }

    public String getProvinceCode() {
        return fetchString(provinceCodeKey);
    }

    public String getCityCode() {
        return fetchString(cityCodeKey);
    }
}
