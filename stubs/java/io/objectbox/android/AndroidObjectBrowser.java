// Stand-in for ObjectBox, whose native library is not served for Arm: only the members this app uses.
package io.objectbox.android;

import android.content.Context;

import io.objectbox.BoxStore;

/**
 * The debug-time data browser. The in-memory stand-in has no browser server to offer, so start
 * reports that none was started, as the library does in builds without the browser.
 */
public class AndroidObjectBrowser {
    private final BoxStore boxStore;

    public AndroidObjectBrowser(BoxStore boxStore) {
        this.boxStore = boxStore;
    }

    public boolean start(Context context) {
        return false;
    }
}
