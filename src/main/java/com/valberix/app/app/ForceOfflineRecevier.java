/*
 * Shows a long toast for every broadcast it receives, whatever the intent carries.
 */
package com.valberix.app.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class ForceOfflineRecevier extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is never read, so every action gets this same message.
        Toast.makeText(context, "暂无新版本!", Toast.LENGTH_LONG).show();
    }
}
