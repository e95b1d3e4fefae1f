// Stand-in for the JPush SDK's JPushInterface: records the set-up calls; there is no push service.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static boolean sDebugMode;

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    /**
     * Unlike the JPush SDK's init, which starts its push service, this only logs.
     */
    public static void init(Context context) {
        if (sDebugMode) {
            Log.d(TAG, "init " + context.getPackageName() + ": no push service in this build");
        }
    }
}
