/*
 * A base request parameter map: subclasses add string pairs with put, and the constructor puts the
 * stored token when UserPrefs reports a login. The url and request type set by setRequest travel
 * with the map as fields, not as entries.
 */
package com.syrovio.api.model;

import java.util.HashMap;

import com.syrovio.account.UserPrefs;
import com.syrovio.api.net.NetUtils;

public class BaseParams extends HashMap<String, String> {

    private static final String KEY_APP_TOKEN = "appToken";
    private String url;
    private NetUtils.RequestType requestType;

    public BaseParams() {

        // When the user is logged out there is no "appToken" entry unless setAppToken is called
        // later.
        if (UserPrefs.isLoggedIn()) {
            put(KEY_APP_TOKEN, UserPrefs.getToken());
        }
    }

    protected void setAppToken(String token) {
        put(KEY_APP_TOKEN, token);
    }

    /**
     * Both values stay null until this method is called.
     */
    public void setRequest(String url, NetUtils.RequestType requestType) {
        this.url = url;
        this.requestType = requestType;
    }

    public String getUrl() {
        return url;
    }

    public NetUtils.RequestType getRequestType() {
        return requestType;
    }
}
