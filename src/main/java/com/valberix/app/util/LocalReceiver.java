/*
 * When the broadcast action equals the token-expired code written as a string, finishes all
 * tracked activities and starts the main activity. Other actions are ignored.
 */
package com.valberix.app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valberix.app.app.App;
import com.valberix.app.app.Constants;
import com.valberix.app.mvp.view.activity.MMainActivity;
import com.valberix.go.common.utils.AppManager;

public class LocalReceiver extends BroadcastReceiver {
    public LocalReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(
            String.valueOf(Constants.HTTP_TOKEN_EXPIRED))){
            Intent mainIntent = new Intent(App.getContext(), MMainActivity.class);
            // NEW_TASK is required because the start goes through the application context, and
            // CLEAR_TOP drops any activities above an existing main activity.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            AppManager.get().finishAll();
            App.getContext().startActivity(mainIntent);
        }
    }


}
