package com.valberix.app.entity;

/**
 * 分享应用时使用的链接、标题和描述。
 */
public class ShareResult {
    private String url;
    private String title;
    private String text;

    public ShareResult() {
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
