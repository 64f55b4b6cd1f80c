/*
 * Exception carrying the server's result code, attached to responses whose code is neither 200 nor
 * 408.
 */
package com.syrovio.network;

/**
 *  Api异常
 */
public class ApiException extends Exception {

    private String errorCode;

    public ApiException(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode != null ? errorCode : "";
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

}
