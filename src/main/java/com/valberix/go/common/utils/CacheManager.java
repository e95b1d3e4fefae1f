/*
 * Measures and empties the internal cache directory and, if present, the external one.
 * getTotalCacheSize sums both trees with getFolderSize and formats the total. clearAllCache walks
 * the same trees with deleteChildren.
 */
package com.valberix.go.common.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * <p>功能：缓存大小与清除缓存<br>
 * Works on the app cache dir and the external cache dir, when there is one.
 **/
public class CacheManager {

    /**
     * 获取缓存大小，例如 "1.25MB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir != null) {
            cacheSize += getFolderSize(externalCacheDir);
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除缓存，缓存目录本身保留
     */
    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir != null) {
            deleteChildren(externalCacheDir);
        }
    }

    private static void deleteChildren(File dir) {
        File[] children = dir.listFiles();
        // listFiles returns null for a plain file or an unreadable directory, which ends the
        // recursion.
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are deleted first because File.delete fails on a non-empty directory; a
            // failed delete is ignored.
            deleteChildren(child);
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            // Reached for a plain file, and also for an unreadable directory, which then counts
            // only its own length.
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }

    /**
     * Under 1KB the size is given in bytes; above, with two decimals in KB, MB or GB.
     */
    private static String getFormatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        // Example: 1310720 bytes gives 1280 KB, and one more division gives 1.25, printed as
        // 1.25MB. The unit stops at GB, so larger sizes stay in GB.
        double value = size / 1024d;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
