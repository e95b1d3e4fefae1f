/*
 * String helpers for masking and checking bank card numbers, checking phone numbers, emails and
 * lengths, formatting byte counts, and cutting text between two markers. isBankCard relies on
 * getBankCardCheckCode, which computes the Luhn check digit of all characters except the last. All
 * methods are static and keep no state.
 */
package com.valberix.go.common.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>功能：String格式处理<br>
 **/
public class TextUtil {
    public static String bankCardNumberFormat(String bankCardNumber) {
        if (TextUtils.isEmpty(bankCardNumber)) {
            return "";
        }
        StringBuilder bankCardNumberSb = new StringBuilder();
        for (int i = 0; i < bankCardNumber.length(); i++) {
            char c = bankCardNumber.charAt(i);
            // Every character except the last four becomes '*', so "6222021234" gives
            // "******1234". Strings of four or fewer characters come back unchanged.
            if (i < bankCardNumber.length() - 4) {
                bankCardNumberSb.append('*');
            } else {
                bankCardNumberSb.append(c);
            }
        }
        return bankCardNumberSb.toString();
    }

    /**
     * 验证手机格式
     */
    public static boolean isMobileNO(String mobiles) {
        // Only the length is checked, so any 11-character string passes; a null argument throws.
        if (mobiles.length()==11){
            return true;
        }
        return false;
    }
    public static boolean isEmail(String email){

        if (null==email) {
            return false;
        }
        // matches needs the whole string to fit the pattern, so an address surrounded by other
        // text fails.
        Pattern p = Pattern.compile("[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?"); //复杂匹配
        Matcher m = p.matcher(email);
        if(m.matches()) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * 验证长度范围
     * @param s
     * @param min 最小长度
     * @param max 最大长度
     * @return
     */
    public static boolean isLengthRange (String s, int min, int max) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        // Both bounds are inclusive. Null or empty input gives false even when min is 0.
        if (s.length() < min||s.length()>max) {
            return false;
        }

        return true;
    }
    /**
     * 验证银行卡
     */
    public static boolean isBankCard(String pBankCard) {
        // Empty input throws, because substring(0, -1) is invalid. Non-digit input makes the
        // helper return 'N', which rejects the card.
        int lIndex = pBankCard.length() - 1;
        char bit = getBankCardCheckCode(pBankCard.substring(0, lIndex));
        if (bit == 'N') {
            return false;
        }
        return pBankCard.charAt(pBankCard.length() - 1) == bit;
    }

    /**
     * 从不含校验位的银行卡卡号采用 Luhm 校验算法获得校验位
     */
    public static char getBankCardCheckCode(String pNonCheckCodeBankCard){
        if (pNonCheckCodeBankCard == null || pNonCheckCodeBankCard.trim().length() == 0
                || !pNonCheckCodeBankCard.matches("\\d+")) {
            //如果传的不是数据返回N
            return 'N';
        }
        char[] chs = pNonCheckCodeBankCard.trim().toCharArray();
        int luhmSum = 0;
        // Starting from the rightmost digit, digits at even j are doubled, and k/10 + k%10 sums
        // the digits of the result, so 8 becomes 16, then 7. For "12", 2 doubles to 4, plus 1
        // gives 5, so the check digit is '5'.
        for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';
            if (j % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }
        return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
    }
    /**
     * 格式化文件长度
     * @param size 文件大小
     * @return 格式化后的文件大小
     */
    public static String formatSize(long size) {
        // For example, 500 gives "500b", 1536 gives "1k" and 1572864 gives "1.5M". byteToMB rounds
        // to two decimals, while byteToKB truncates by integer division, so 2047 gives 1.
        if (size >= 1024 * 1024) {
            return byteToMB(size) + "M";
        } else if (size >= 1024) {
            return byteToKB(size) + "k";
        } else {
            return size + "b";
        }
    }

    public static float byteToMB(long size) {
        float mb = (float) size / 1024 / 1024;
        mb = Math.round(mb * 100) / 100F;
        return mb;
    }

    public static int byteToKB(long size) {
        long kb = size / 1024;
        return Math.round(kb);
    }

    public static String getSubString(String mStr, String mStart, String mEnd) {
        int indexStart = 0;//开始截取位置
        if (mStart != null && !mStart.isEmpty()) {
            //如果开始字符为空则从0截取
            int index = mStr.indexOf(mStart);
            if (index > -1) {
                //跳过关键字的索引位置
                indexStart = index + mStart.length();
            }
        }
        // For example, "a[b]c" with "[" and "]" gives "b". A missing start marker starts at 0, and
        // a missing or empty end marker runs to the end.
        int indexEnd = mEnd == null ? -1 : mStr.indexOf(mEnd, indexStart);
        if (indexEnd < 0 || mEnd == null || mEnd.isEmpty()) {
            //如果结束字符串为空则截到最后
            indexEnd = mStr.length();
        }
        return mStr.substring(indexStart, indexEnd);
    }
}
