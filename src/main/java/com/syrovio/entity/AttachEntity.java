/*
 * Pairs an attachment id with its path as two mutable Strings; both read back null until set, and
 * nothing checks the path's form.
 */
package com.syrovio.entity;

public class AttachEntity {
    /** 附件ID */
    private String attachid;
    /** 附件路径 */
    private String attachpath;
    public String getAttachid() {
        return attachid;
    }
    public void setAttachid(String attachid) {
        this.attachid = attachid;
    }
    public String getAttachpath() {
        return attachpath;
    }
    public void setAttachpath(String attachpath) {
        this.attachpath = attachpath;
    }
    
    
}
