/*
 * Reports whether the device has a connected active network, using the application context held by
 * BaseApp.
 */
package com.live.base.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.live.base.base.BaseApp;

public class NetworkUtils {

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager) BaseApp.INSTANCE.getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as offline.
        if (cm == null) {
            return false;
        } else {
            NetworkInfo netWorkInfo = cm.getActiveNetworkInfo();

            // No active network (null) counts as offline, and so does one that is not yet
            // connected. Only a connected network returns true.
            if (netWorkInfo != null && netWorkInfo.isConnected()) {
                return true;
            }
        }
        return false;
    }
}
