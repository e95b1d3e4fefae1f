/*
 * Unchecked, so it can be thrown inside Rx operators and arrive through onError; msg is also
 * passed to super, so getMessage returns it.
 */
package com.valberix.go.common.net.gson;

/**
 * An error reported by the server, with its code and message.
 */
public class ApiException extends RuntimeException {

    private int code;

    private String msg;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
