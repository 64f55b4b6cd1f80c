/*
 * Request parameters holding uniqueid, iconurl, nickname and type strings, each stored through the
 * inherited put. The class declares no setAppToken override.
 */
package com.syrovio.api.model;

/**
 * 第三方账号请求参数类
 */
public class ThirdPartyBindRequest extends BaseParams {

    private static final String uniqueIdKey = "uniqueid";
    private static final String iconUrlKey = "iconurl";
    private static final String nicknameKey = "nickname";
    private static final String typeKey = "type";

    public void setUniqueId(String uniqueId) {
        put(uniqueIdKey, uniqueId);
    }

    public void setIconUrl(String iconUrl) {
        put(iconUrlKey, iconUrl);
    }

    public void setNickname(String nickname) {
        put(nicknameKey, nickname);
    }

    /**
     * The type value is stored as the given string; which values it may take is not checked here.
     */
    public void setType(String type) {
        put(typeKey, type);
    }
}
