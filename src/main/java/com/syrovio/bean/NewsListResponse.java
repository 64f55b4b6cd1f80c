/*
 * Carries a list of NewsHomePageEntityV1_1 articles and an end string beside BaseResponse fields.
 * Both getters return stored values directly, null included.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import com.syrovio.entity.NewsHomePageEntityV1_1;

import java.util.List;

public class NewsListResponse extends BaseResponse {

    private String end;
    private List<NewsHomePageEntityV1_1> articles;

    public List<NewsHomePageEntityV1_1> getArticles() {
        return articles;
    }

    public void setArticles(List<NewsHomePageEntityV1_1> articles) {
        this.articles = articles;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
