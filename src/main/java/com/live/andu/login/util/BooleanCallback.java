/*
 * Callback that receives one boolean outcome through onResult.
 */
package com.live.andu.login.util;

public interface BooleanCallback {
    void onResult(boolean result);
}
