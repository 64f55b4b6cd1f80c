package com.syrovio.api.model;

/**
 * 描述:卖家分页请求实体类
 */
public class SellerPageRequest extends BaseParams {

    private static final String sellerId = "sellerid";
    private static final String page = "page";


    @Override
    public void setAppToken(String appToken) {
        super.setAppToken(appToken);
    }

    /**
     * Set sellerId.
     *
     * @param id the id
     */
    public void setSellerId(String id){
        // The id is put under sellerid as given, with no check on its form.
        put(sellerId,id);
    }

    /**
     * Set page.
     *
     * @param p the page
     */
    public void setPage(String p){
        // page is a string here too. Nothing here checks that it is numeric.
        put(page,p);
    }

}
