/*
 * Hashes a string to its MD5 digest written as lowercase hex.
 */
package com.valberix.go.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * <p>功能：MD5 加密<br>
 **/
public class MD5Utils {

    /**
     * 32 位小写 MD5，字符串按 UTF-8 编码
     */
    public static String parseStrToMd5L32(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes the byte non-negative, and %02x pads it to two digits,
                // so the 16 digest bytes always give 32 characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on the Java platform, so this line is reached only if
            // the runtime lacks it.
            throw new IllegalStateException(e);
        }
    }
}
