package com.syrovio.api.model;

/**
 * 描述：<p>
 *     昵称(nickname)请求实体类
 *     </p>
 */
public class NicknameRequest extends BaseParams {

    private static final String nickname = "nickname";

    @Override
    public void setAppToken(String appToken) {
        super.setAppToken(appToken);
    }

    /**
     * Set nickname.
     *
     * @param nickname the nickname
     */
    public void setNickname(String nickname){
        put(NicknameRequest.nickname,nickname);
    }
}
