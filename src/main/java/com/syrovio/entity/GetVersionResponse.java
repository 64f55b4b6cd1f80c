/*
 * Holds the version-check reply on the response itself, with no data wrapper. newversion,
 * versioncode and url sit at the top level, and a parameter object holds one KeyBean each for
 * weixin, sina and qq.
 */
package com.syrovio.entity;

import com.syrovio.network.BaseResponse;

/**
 * The newest app version and the share keys.
 */
public class GetVersionResponse extends BaseResponse {
    private String newversion;
    /**
     * versioncode is a string, so comparing it with the installed version's number needs parsing;
     * comparing the strings directly would order "10" before "9".
     */
    private String versioncode;
    private String url;
    private ParameterBean parameter;

    public String getNewversion() {
        return newversion;
    }

    public void setNewversion(String newversion) {
        this.newversion = newversion;
    }

    public String getVersioncode() {
        return versioncode;
    }

    public void setVersioncode(String versioncode) {
        this.versioncode = versioncode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ParameterBean getParameter() {
        return parameter;
    }

    public void setParameter(ParameterBean parameter) {
        this.parameter = parameter;
    }

    public static class ParameterBean {
        private KeyBean weixin;
        private KeyBean sina;
        private KeyBean qq;

        public KeyBean getWeixin() {
            return weixin;
        }

        public void setWeixin(KeyBean weixin) {
            this.weixin = weixin;
        }

        public KeyBean getSina() {
            return sina;
        }

        public void setSina(KeyBean sina) {
            this.sina = sina;
        }

        public KeyBean getQq() {
            return qq;
        }

        public void setQq(KeyBean qq) {
            this.qq = qq;
        }
    }

    /**
     * One KeyBean type serves all three entries in ParameterBean. Any of them, and parameter
     * itself, can be null, so callers check each one before reading appKey or appSecret.
     */
    public static class KeyBean {
        private String appKey;
        private String appSecret;

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public String getAppSecret() {
            return appSecret;
        }

        public void setAppSecret(String appSecret) {
            this.appSecret = appSecret;
        }
    }
}
