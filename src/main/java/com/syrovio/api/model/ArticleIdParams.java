/*
 * Carries an article id under "articleid" together with the token that BaseParams adds when a user
 * is logged in.
 */
package com.syrovio.api.model;

public class ArticleIdParams extends BaseParams {

    private static final String KEY_ARTICLE_ID = "articleid";


    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    public void setArticleId(String articleId) {
        put(KEY_ARTICLE_ID, articleId);
    }



}
