/*
 * Builds request parameters for fetching articles by type and page; each setter stores its String
 * value under one fixed key via the base class put.
 */
package com.syrovio.api.model;

public class ArticleTypeRequest extends BaseParams {

    private static final String articleTypeKey = "articletype";

    private static final String pageKey = "page";

    @Override
    public void setAppToken(String appToken) {
        super.setAppToken(appToken);
    }

    public void setArticleType(String articleType) {
        put(articleTypeKey, articleType);
    }

    public void setPage(String page) {
        put(pageKey, page);
    }
}
