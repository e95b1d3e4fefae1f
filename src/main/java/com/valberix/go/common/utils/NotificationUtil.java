/*
 * Checks whether the app may post notifications, and posts a simple notification. The check
 * depends on the API level: from Android O it calls into the notification manager's internal
 * service by reflection, and before that it calls AppOpsManager by reflection. If the reflection
 * fails, the two paths give different answers: true on O and later, false before. notify builds
 * the notification, through a channel on O and later, and always posts it under one fixed id.
 */
package com.valberix.go.common.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import java.lang.reflect.Method;

/**
 * <p>功能：通知工具<br>
 **/
public class NotificationUtil {
    /**
     * Returns true if notifications are enabled, false otherwise.
     */
    @SuppressLint("NewApi")
    public static boolean isNotificationEnable(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return isEnable26(context);
        } else {
            return isEnable(context);
        }
    }

    @SuppressWarnings("deprecation")
    private static boolean isEnable(Context context) {
        // These names are looked up by reflection and must match hidden AppOpsManager members
        // exactly. Otherwise the lookup throws and the method returns false.
        final String CHECK_OP_NO_THROW = "checkOpNoThrow";
        final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass;

        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer
                    .TYPE, Integer.TYPE, String.class);
            // The field is static, so the argument to get is ignored. Its int value is the
            // operation code that checkOpNoThrow takes ahead of the uid and package name.
            int value = (Integer) appOpsClass.getDeclaredField(OP_POST_NOTIFICATION).get
                    (Integer.class);
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager
                    .MODE_ALLOWED);
        } catch (Exception e) {
            // Any reflection failure is printed and falls through to false, so on older releases
            // an unknown state counts as disabled.
            e.printStackTrace();
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static boolean isEnable26(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // getService is not public API, so it is fetched with getDeclaredMethod and made
            // accessible before it is invoked. Its result offers
            // areNotificationsEnabledForPackage, which takes the package name and uid.
            Method sService = mNotificationManager.getClass().getDeclaredMethod("getService");
            sService.setAccessible(true);
            Object iNotificationManager = sService.invoke(mNotificationManager);

            Method method = iNotificationManager.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, Integer.TYPE);
            method.setAccessible(true);
            return (boolean) method.invoke(iNotificationManager, pkg, uid);
        } catch (Exception e) {
            // Unlike the pre-O path, a failed lookup here counts as enabled.
            return true;
        }
    }

    /**
     * Every notify call posts under this id, so a new notification replaces one still showing
     * instead of stacking.
     */
    private static final int NOTIFICATION_ID = 1001;

    public static void notify(Context context, int smallIcon, String title, String content,
                              boolean isRing, boolean isVibrate) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);//服务名

        NotificationCompat.Builder builder;

        // The channel with id "static" is registered on every call. Registering an existing id
        // again does not create a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //初始化通道
            NotificationChannel mChannel = new NotificationChannel("static", "Primary Channel", NotificationManager.IMPORTANCE_HIGH);
            //注册该通道
            notificationManager.createNotificationChannel(mChannel);
            builder = new NotificationCompat.Builder(context, mChannel.getId());
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        // Both flags give DEFAULT_ALL, ring alone gives DEFAULT_SOUND, and vibrate alone gives
        // DEFAULT_VIBRATE. Neither leaves 0, so no default sound or vibration is used.
        int defaults = 0;
        if (isRing && isVibrate) {
            defaults = Notification.DEFAULT_ALL;
        } else if (isRing) {
            defaults = Notification.DEFAULT_SOUND;
        } else if (isVibrate) {
            defaults = Notification.DEFAULT_VIBRATE;
        }
        builder
                .setContentTitle(title)
                .setContentText(content)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(smallIcon)
                .setDefaults(defaults)//设置通知打开方式 参数详见NotificationCompat(前缀：DEFAULT_)
                .setAutoCancel(true);//点击通知后自动清除
        Notification notification = builder.build();
        notificationManager.notify(NOTIFICATION_ID, notification);
    }
}
