/*
 * Parses an article list reply: getArticles turns the articles array into entity objects with
 * fastjson, and getEnd returns the end field as text.
 */
package com.syrovio.api.model;

import com.alibaba.fastjson.JSONArray;
import com.syrovio.entity.NewsHomePageEntityV1_1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ArticleListResponse extends BaseResponse {

    private static final String articlesKey = "articles";

    private static final String endKey = "end";

    public ArticleListResponse(String jsonString) throws JSONException {
        super(jsonString);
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
     * Reparses the array on every call and returns a new list; when fetchArray gives null for the
     * articles key, an empty ArrayList is returned instead.
     */
    public List<NewsHomePageEntityV1_1> getArticles() {
        List<NewsHomePageEntityV1_1> articles = new ArrayList<NewsHomePageEntityV1_1>();
        if (fetchArray(articlesKey) != null)
            articles = JSONArray.parseArray(fetchArray(articlesKey).toString(),
                    NewsHomePageEntityV1_1.class);
        return articles;
    }

    public String getEnd() {
        return fetchString(endKey);
    }
}
