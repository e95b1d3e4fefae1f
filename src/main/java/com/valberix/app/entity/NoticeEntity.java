package com.valberix.app.entity;

/**
 * 公告。noticeContent 是 HTML 正文。
 */
public class NoticeEntity {
    private String noticeTitle;
    private String noticeContent;

    public NoticeEntity() {
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getNoticeContent() {
        return noticeContent;
    }
}
