/*
 * Thin wrappers over EasyPermissions. checkPermission reports whether all permissions in the array
 * are already granted. requestPermission asks for them, with mStyle as the rationale text and
 * mRequestCode tagging the result.
 */
package com.valberix.go.common.utils;

import android.app.Activity;
import android.content.Context;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * <p>功能：android 6.0版本申请权限<br>
 **/
public class PermissionUtil {
    public static boolean checkPermission(Context mContext, String[] mPermissions) {
        return EasyPermissions.hasPermissions(mContext, mPermissions);
    }

    public static void requestPermission(Activity mContext, String mStyle, int mRequestCode, String[] mPermissions) {
        EasyPermissions.requestPermissions(mContext, mStyle, mRequestCode, mPermissions);
    }
}
