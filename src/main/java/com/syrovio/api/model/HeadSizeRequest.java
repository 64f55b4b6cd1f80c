package com.syrovio.api.model;

/**
 * 描述：<p>
 *     头像大小尺寸(headsize)请求实体类
 *     </p>
 */
public class HeadSizeRequest extends BaseParams {

    private static final String headSize = "headsize";

    @Override
    public void setAppToken(String appToken) {
        super.setAppToken(appToken);
    }

    /**
     * Set head size.
     *
     * @param size the size
     */
    public void setHeadSize(String size){
        // The size is put as a string under headsize. No format check happens here.
        put(headSize,size);
    }
}
