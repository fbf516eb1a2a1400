/*
 * Reads the enabled flag from the utility library's FeatureFlags once, at class load, and returns
 * that cached value from every isEnabled call.
 */
package com.live.base;

public final class FeatureFlags {
    public static final FeatureFlags INSTANCE = new FeatureFlags();

    private static final boolean enabled;

    private FeatureFlags() {
    }

    static {
        enabled = com.live.library_utils.FeatureFlags.INSTANCE.isEnabled();
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
