/*
 * Holds the resource id of the app_name string as a compile-time constant.
 */
package com.live.library_utils;

public final class R$string {
    public static final int app_name = 2131820594;

    private R$string() {
    }
}
