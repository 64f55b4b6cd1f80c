/*
 * Parameters for updating a user profile: each of eight setters puts one string under its own key,
 * so only fields set before sending are included. Calling a setter twice keeps the last value, and
 * the token comes from BaseParams.
 */
package com.syrovio.api.model;

public class UserProfileParams extends BaseParams {

    private static final String KEY_NICKNAME = "nickname";
    private static final String KEY_USER_IMG = "userimg";
    private static final String KEY_GRADUATED = "graduated";
    private static final String KEY_APPRENTICE = "apprentice";
    private static final String KEY_PROVINCE = "province";
    private static final String KEY_CITY = "city";
    private static final String KEY_EXPERTISE = "expertise";
    private static final String KEY_SUMMARY = "summary";

    /**
     * A null argument is stored as a null value, because HashMap allows null values.
     */
    public void setExpertise(String expertise) {
        put(KEY_EXPERTISE, expertise);
    }

    public void setSummary(String summary) {
        put(KEY_SUMMARY, summary);
    }

    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    public void setNickname(String nickname) {
        put(KEY_NICKNAME, nickname);
    }

    public void setUserImg(String userImg) {
        put(KEY_USER_IMG, userImg);
    }

    public void setProvince(String province) {
        put(KEY_PROVINCE, province);
    }

    public void setCity(String city) {
        put(KEY_CITY, city);
    }

    public void setGraduated(String graduated) {
        put(KEY_GRADUATED, graduated);
    }

    public void setApprentice(String apprentice) {
        put(KEY_APPRENTICE, apprentice);
    }

}
