package com.valberix.app.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Filter for money amounts: it allows digits and a single point, at most two decimals, and a value
 * no larger than the given maximum.
 */
public class CashierInputFilter implements InputFilter {

    Pattern mPattern;

    private static final String POINTER = ".";
    private static final String ZERO = "0";
    private static final int POINTER_LENGTH = 2;
    private double MAX_VALUE = Integer.MAX_VALUE;

    public CashierInputFilter(double MAX_VALUE) {
        this.MAX_VALUE = MAX_VALUE;
        mPattern = Pattern.compile("[0-9]*(\\.[0-9]*)?");
    }

    /**
     * @param source 新输入的字符串
     * @param start  新输入的字符串起始下标，一般为0
     * @param end    新输入的字符串终点下标（不含），一般为source长度
     * @param dest   输入之前文本框内容
     * @param dstart 被替换内容在原文本中的起始坐标
     * @param dend   被替换内容在原文本中的终点坐标
     * @return 输入内容
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // An empty source is a deletion; returning empty lets it go through.
            return "";
        }

        //验证输入，保留两位小数
        Matcher matcher = mPattern.matcher(source);
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (sourceText.contains(POINTER)) {  //已经有小数点，再输入小数点
                    return "";
                }
                int index = destText.indexOf(POINTER);  //小数点的位置
                // Counts digits after the point up to the cursor. With "1.23" and the cursor at
                // the end, 4 - 1 = 3 > 2, so the key is refused.
                int length = dend - index;  //小数位数
                if (length > POINTER_LENGTH) {
                    // Returning the replaced text leaves the field as it was.
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                // A point cannot be the first character.
                if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) {  //重置第一位输入
                    return "";
                }
                // After a lone 0 only a point may follow, so "05" cannot be typed.
                if (!POINTER.equals(source.toString()) && ZERO.equals(destText)) {  //第一位是0，但是下一位没有输入小数点
                    return "";
                }
            }
        }

        //验证最大值
        // The text as it will read: what is returned below keeps dstart..dend, so the source lands at dend.
        double sumText = Double.parseDouble(destText.substring(0, dend) + sourceText + destText.substring(dend));  //混合之后的数值
        if (sumText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        return dest.subSequence(dstart, dend) + sourceText;

    }
}
