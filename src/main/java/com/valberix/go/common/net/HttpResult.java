/*
 * Generic over the payload type, so one envelope serves every endpoint. A field the reply omits
 * keeps its default, so a missing code reads as 0, the success value, and a missing object reads
 * as null.
 */
package com.valberix.go.common.net;

/**
 * Wrapper of every reply: code 0 means success and object carries the payload.
 */
public class HttpResult<T> {

    private int code;

    private String message;

    private T object;

    public HttpResult() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }
}
