// Stand-in for Stetho (not served here): the debug bridge to Chrome DevTools. Nothing is
// inspected here; initialising only logs.
package com.facebook.stetho;

import android.content.Context;
import android.util.Log;

public class Stetho {
    public static void initializeWithDefaults(Context context) {
        Log.d("stetho", "Stetho stand-in: no DevTools inspection for " + context.getPackageName());
    }
}
