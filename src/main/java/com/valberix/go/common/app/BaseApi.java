/*
 * Base address for API calls; it is non-final, so it can be reassigned.
 */
package com.valberix.go.common.app;

public class BaseApi {

    /**
     * 接口地址
     */
    public static String BASE_API = "http://api.example/";
}
