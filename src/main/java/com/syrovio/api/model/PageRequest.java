/*
 * Request parameters for paging: setPage stores its string under the page key through the
 * inherited put.
 */
package com.syrovio.api.model;

public class PageRequest extends BaseParams {
    private final String page = "page";
    public PageRequest() {
        super();
    }

    @Override
    public void setAppToken(String appToken) {
        super.setAppToken(appToken);
    }

    public void setPage(String page){
        put(this.page,page);
    }
}
