/*
 * Request parameters naming an article by articleid, together with a sharesize string and the app
 * token, each stored through the inherited put.
 */
package com.syrovio.api.model;

/**
 * 获取分享图片大小的参数
 */
public class ShareSizeRequest extends BaseParams {

    private static final String articleIdKey = "articleid";
    private static final String shareSizeKey = "sharesize";

    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    public void setArticleId(String articleId) {
        put(articleIdKey, articleId);
    }

    public void setShareSize(String shareSize) {
        put(shareSizeKey, shareSize);
    }
}
