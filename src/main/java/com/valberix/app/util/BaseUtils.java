/*
 * Static helpers for number and time formatting, toasts, blocking image download and mapping a
 * star rating to a label. The methods are independent and keep no state.
 */
package com.valberix.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import com.valberix.go.common.app.BaseApp;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseUtils {

    /**
     * 获得去掉 ".0" 的字符串
     * @param data
     * @return
     */
    public static String getDecimalStr(double data) {
        // Whole numbers lose their fraction, so 3.0 gives "3". For -2.5 the gap to floor(-2.5) =
        // -3 is 0.5, which is not below 1E-10, so the result is "-2.5".
        if (data - Math.floor(data) < 1E-10)
            return "" + (int) data;
        else
            return "" + data;
    }

    public static String get2DecimalStr(double data){
        // Groups thousands and always shows two decimals, so 1234.5 becomes "1,234.50". The
        // separators follow the default locale.
        DecimalFormat df = new DecimalFormat("#,##0.00");
        return df.format(data);
    }


    /**
     * 定制显示Toast函数
     */
    public static void showToast(String msg) {
        // Uses BaseApp's application context, so it can be called without an activity.
        Toast.makeText(BaseApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 获得标准时间值
     */
    public static long getStandardTime() {
        return System.currentTimeMillis();
    }

    /**
     * 把字符串类型时间转变为Date类型
     */
    public static long getStringToDate(String dateString, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        // If parsing fails, the preset Date stays, and the current time at the call is returned.
        Date date = new Date();
        try {
            date = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * 根据传入时间返回相差时间
     *
     * @param nowTime（现在时间） thenTime（倒计时时间）
     */
    public static String[] getTimeDifference(long nowTime, long thenTime) {
        String[] timeArray = {"00", "00", "00", "00"};//第0位是天，第1位是小时，第2位是分，第三位是秒
        String day;
        String hour;
        String min;
        String sec;
        // Taking the absolute difference makes the argument order irrelevant. For example,
        // 90061000 ms splits into 1 day, 1 hour, 1 minute and 1 second, giving
        // {"01","01","01","01"}. Day counts above 99 keep all their digits.
        long diff = Math.abs(nowTime - thenTime);
        long allSecond = diff / 1000;
        long day1 = diff / (24 * 60 * 60 * 1000);
        long hour1 = diff / (60 * 60 * 1000) - day1 * 24;
        long min1 = diff / (60 * 1000) - day1 * 24 * 60 - hour1 * 60;
        long sec1 = allSecond - day1 * 24 * 60 * 60 - hour1 * 60 * 60 - min1 * 60;
        if (day1 < 10) {
            day = "0" + day1;
        } else {
            day = "" + day1;
        }
        if (hour1 < 10) {
            hour = "0" + hour1;
        } else {
            hour = "" + hour1;
        }
        if (min1 < 10) {
            min = "0" + min1;
        } else {
            min = "" + min1;
        }
        if (sec1 < 10) {
            sec = "0" + sec1;
        } else {
            sec = "" + sec1;
        }
        timeArray[0] = day;
        timeArray[1] = hour;
        timeArray[2] = min;
        timeArray[3] = sec;
        return timeArray;
    }

    /**
     * 获取Bitmap
     */
    public static Bitmap getBitmap(String url) {
        Bitmap bitmap = null;
        InputStream is = null;
        try {
            URL imageUrl = new URL(url);
            URLConnection conn = imageUrl.openConnection();
            // The reported content length sizes the read buffer, with 8192 bytes when none is
            // given. The download runs on the calling thread. Any failure, including a non-HTTP
            // URL failing the cast, returns null.
            int length = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            is = conn.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is, length > 0 ? length : 8192);
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
        } catch (Exception e) {
            Log.i("getBitmap", e + "");
            e.printStackTrace();
        }
        Log.i("getBitmap", bitmap + "");
        return bitmap;

    }

    /**
     * 根据传入的评价数量返回对应的评价等级
     *
     * @param rating（评价数量）
     */
    public static String getRatingLevel(float rating) {
        String level = "";
        double rate = rating;
        // Only the exact whole values 1 to 5 get a label. Anything else, such as 3.5 or 0, returns
        // an empty string.
        if (rate == 1) {
            level = "非常差";
        } else if (rate == 2) {
            level = "差";
        } else if (rate == 3) {
            level = "一般";
        } else if (rate == 4) {
            level = "好";
        } else if (rate == 5) {
            level = "非常好";
        }
        return level;
    }


}
