/*
 * Collects contact details: contact person, company name, address, two contact methods and a
 * message. Each setter passes its string unchanged to the inherited put under a distinct key.
 */
package com.syrovio.api.model;

public class ContactInfoParams extends BaseParams {

    // 联系人
    private static final String KEY_CONTACT = "contact";

    // 公司名
    private static final String KEY_COMPANY_NAME = "companyname";

    // 地址
    private static final String KEY_ADDRESS = "address";

    // 联系方式
    private static final String KEY_FIRST_CONTACT_TYPE = "firstcontacttype";

    // 联系方式2
    private static final String KEY_SECOND_CONTACT_TYPE = "secondcontacttype";

    // 留言
    private static final String KEY_MESSAGE = "message";

    @Override
    public void setAppToken(String token) {
        super.setAppToken(token);
    }

    /**
     * 联系人
     */
    public void setContact(String params) {
        put(KEY_CONTACT, params);
    }

    /**
     * 公司名
     */
    public void setCompanyName(String params) {
        put(KEY_COMPANY_NAME, params);
    }

    /**
     * 地址
     */
    public void setAddress(String params) {
        put(KEY_ADDRESS, params);
    }

    /**
     * 联系方式
     */
    public void setFirstContactType(String params) {
        // The first and second contact methods are separate keys, so either can be set alone.
        put(KEY_FIRST_CONTACT_TYPE, params);
    }

    /**
     * 联系方式2
     */
    public void setSecondContactType(String params) {
        put(KEY_SECOND_CONTACT_TYPE, params);
    }

    /**
     * 留言
     */
    public void setMessage(String params) {
        // The message is forwarded as given, and its length and emptiness are not checked here.
        put(KEY_MESSAGE, params);
    }

}
