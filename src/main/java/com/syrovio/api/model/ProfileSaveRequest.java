/*
 * Collects profile fields to save, along with the app token. Each of the seven setters puts its
 * argument under the matching key from ProfileDetailResponse.
 */
package com.syrovio.api.model;

/**
 * 保存个人资料的参数类
 */
public class ProfileSaveRequest extends BaseParams {
    /**
     * This key set is identical to the one in ProfileUpdateRequest, so the two classes build
     * parameters with the same names.
     */
    private static final String attachIdKey = "attachid";
    private static final String nicknameKey = "nickname";
    private static final String sexKey = "sex";
    private static final String birthdayKey = "birthday";
    private static final String provinceCodeKey = "provincecode";
    private static final String cityCodeKey = "citycode";
    private static final String summaryKey = "summary";

    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    public void setAttachId(String attachId) {
        put(attachIdKey, attachId);
    }

    public void setNickname(String nickname) {
        put(nicknameKey, nickname);
    }

    /**
     * The sex, birthday and code values are passed on as the given strings, with no format check
     * here.
     */
    public void setSex(String sex) {
        put(sexKey, sex);
    }

    public void setBirthday(String birthday) {
        put(birthdayKey, birthday);
    }

    public void setProvinceCode(String provinceCode) {
        put(provinceCodeKey, provinceCode);
    }

    public void setCityCode(String cityCode) {
        put(cityCodeKey, cityCode);
    }

    public void setSummary(String summary) {
        put(summaryKey, summary);
    }
}
