/*
 * Collects profile edits: nickname, user image, sex and summary. Each setter forwards its string
 * unchanged to the inherited put under a distinct key.
 */
package com.syrovio.api.model;

public class UserProfileParams3 extends BaseParams {

    // 昵称
    private static final String KEY_NICKNAME = "nickname";

    // 用户图像
    private static final String KEY_USER_IMG = "userimg";

    // 性别
    private static final String KEY_SEX = "sex";

    // 个人简介
    private static final String KEY_SUMMARY = "summary";

    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    /**
     * 昵称
     */
    public void setNickname(String params) {
        put(KEY_NICKNAME, params);
    }

    /**
     * 用户图像
     */
    public void setUserImg(String params) {
        // The user image is one string value, and this class does no upload or conversion.
        put(KEY_USER_IMG, params);
    }

    /**
     * 性别
     */
    public void setSex(String params) {
        // Sex is a raw string, and no allowed set of values is enforced here.
        put(KEY_SEX, params);
    }

    /**
     * 个人简介
     */
    public void setSummary(String params) {
        put(KEY_SUMMARY, params);
    }

}
