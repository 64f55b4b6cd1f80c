/*
 * Holds login parameters, storing the username and password through put under the username and
 * userpwd keys.
 */
package com.syrovio.api.model;

/**
 * 登录帐号的参数类
 */
public class LoginRequest extends BaseParams {

    private static final String usernameKey = "username";
    private static final String userPwdKey = "userpwd";

    public void setUsername(String username) {
        put(usernameKey, username);
    }

    public void setUserPwd(String pwd) {
        put(userPwdKey, pwd);
    }
}
