/*
 * Wraps a JSON reply describing how to share an article: the share link, image, title and text,
 * plus the article's title and link and its collected flag. All of these are read as Strings
 * through fetchString.
 */
package com.syrovio.api.model;

import org.json.JSONException;

/**
 * 分享信息
 */
public class ShareInfoResponse extends BaseResponse {

    private static final String shareUrlKey = "shareurl";
    private static final String shareImgKey = "shareimg";
    private static final String shareTitleKey = "sharetitle";
    private static final String shareContentKey = "sharecontent";
    private static final String articleTitleKey = "articletitle";
    private static final String articleUrlKey = "articleurl";
    private static final String isCollectedKey = "iscollected";

    public ShareInfoResponse(String json) throws JSONException {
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

    /**
     * The shareurl and articleurl values come from separate keys and may differ, so pick the one
     * that fits the purpose.
     */
    public String getShareUrl() {
        return fetchString(shareUrlKey);
    }

    public String getShareImg() {
        return fetchString(shareImgKey);
    }

    public String getShareTitle() {
        return fetchString(shareTitleKey);
    }

    public String getShareContent() {
        return fetchString(shareContentKey);
    }

    public String getArticleTitle() {
        return fetchString(articleTitleKey);
    }

    public String getArticleUrl() {
        return fetchString(articleUrlKey);
    }

    /**
     * The collected flag is returned as a String rather than a boolean, so callers compare its
     * text themselves.
     */
    public String getIsCollected() {
        return fetchString(isCollectedKey);
    }
}
