// Stand-in for the Adjust SDK (not served here): attribution and revenue tracking. It sends
// nothing anywhere; it only logs what the app asks it to do.
package com.adjust.sdk;

import android.util.Log;

public class Adjust {
    static final String TAG = "Adjust";

    private static AdjustConfig config;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        Log.d(TAG, "onCreate environment=" + (adjustConfig == null ? null : adjustConfig.getEnvironment()));
    }

    public static void onResume() {
        if (config != null) {
            Log.d(TAG, "onResume");
        }
    }

    public static void onPause() {
        if (config != null) {
            Log.d(TAG, "onPause");
        }
    }

    public static void trackEvent(AdjustEvent event) {
        if (config == null) {
            Log.d(TAG, "trackEvent ignored: Adjust.onCreate has not run");
            return;
        }
        Log.d(TAG, "trackEvent " + event);
    }
}
