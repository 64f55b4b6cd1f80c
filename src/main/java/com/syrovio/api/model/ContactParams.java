/*
 * Parameters for a contact message: a contact way under "contactway" and the text under "content",
 * sent with the token from BaseParams.
 */
package com.syrovio.api.model;

public class ContactParams extends BaseParams {

    private static final String KEY_CONTACT_WAY = "contactway";
    private static final String KEY_CONTENT = "content";


    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    public void setContactWay(String contactWay) {
        put(KEY_CONTACT_WAY, contactWay);
    }

    public void setContent(String content) {
        put(KEY_CONTENT, content);
    }



}
