/*
 * Pairs an organisation type id with its content text.
 */
package com.syrovio.bean;

/**
 * An organisation type: id and name.
 */
public class OrganTypeBean {
    private String id;
    private String content;

    /**
     * No setter exists, so id and content keep the values passed here.
     */
    public OrganTypeBean(String id, String content) {
        this.id = id;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
