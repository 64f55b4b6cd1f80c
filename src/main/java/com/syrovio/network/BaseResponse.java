/*
 * Plain holder of the code and message fields that every response type here inherits, set and read
 * only through its accessors.
 */
package com.syrovio.network;

/**
 *  Api返回结果的公共字段
 */
public class BaseResponse {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
