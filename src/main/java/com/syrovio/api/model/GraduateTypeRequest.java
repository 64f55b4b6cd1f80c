package com.syrovio.api.model;

/**
 * 描述：<p>
 *     院系(gradutype)请求实体类
 *     </p>
 */
public class GraduateTypeRequest extends BaseParams {

    /**
     * The key string is gradutype, which is spelled differently from the constant name. put
     * receives the string, not the name.
     */
    private static final String graduateType = "gradutype";

    @Override
    public void setAppToken(String appToken) {
        super.setAppToken(appToken);
    }

    /**
     * Set graduate type.
     *
     * @param type the type
     */
    public void setGraduateType(String type){
        put(graduateType,type);
    }
}
