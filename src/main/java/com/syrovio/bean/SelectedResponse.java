package com.syrovio.bean;

import com.syrovio.network.BaseResponse;

/**
 * The home page.
 */
public class SelectedResponse extends BaseResponse {
    public static class ArtistBean {
    }

    public static class ClassdataBean {
    }

    public static class JinxuanBean {
        public static class ValueBean {
        }
    }
}
