/*
 * Holds fixed service endpoint URLs as static constants shared across the app.
 */
package com.valberix.app.config;

public class AppConfig {
    public static final String baseUrl = "http://service.example/oss";
    public static final String newsUrl = "http://service.example/app/blog/article/";
}
