/*
 * Turns a "yyyy-MM-dd HH:m:s" timestamp into a relative Chinese label by comparing it with the
 * current time, using fixed unit lengths.
 */
package com.valberix.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class NewsTimeUtils {
    private static final long minute = 60 * 1000;// 1分钟
    private static final long hour = 60 * minute;// 1小时
    private static final long day = 24 * hour;// 1天
    /**
     * A month counts as 31 days and a year as 12 such months, which is 372 days. So 40 days ago
     * reads as one month.
     */
    private static final long month = 31 * day;// 月
    private static final long year = 12 * month;// 年

    /**
     * 返回文字描述的日期
     *
     * @param date
     * @return
     */
    public static String format(String date) {
        Date fomateDate;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:m:s");

        try {
            fomateDate = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            fomateDate = null;
        }
        // Unparseable input returns null instead of a label.
        if (fomateDate == null)
            return null;

        long diff = new Date().getTime() - fomateDate.getTime();
        long r = 0;
        // Each check is strict and the largest unit exceeded wins, so exactly one hour reads as 60
        // minutes. Future times, and times less than a minute old, read as 刚刚.
        if (diff > year) {
            r = (diff / year);
            return r + "年前";
        }
        if (diff > month) {
            r = (diff / month);
            return r + "个月前";
        }
        if (diff > day) {
            r = (diff / day);
            return r + "天前";
        }
        if (diff > hour) {
            r = (diff / hour);
            return r + "个小时前";
        }
        if (diff > minute) {
            r = (diff / minute);
            return r + "分钟前";
        }
        return "刚刚";
    }
}
