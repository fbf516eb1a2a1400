/*
 * Exposes one feature switch through isEnabled; its value is the constant false.
 */
package com.live.library_utils;

public final class FeatureFlags {
    private static final boolean enabled = false;

    public static final FeatureFlags INSTANCE = new FeatureFlags();

    private FeatureFlags() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
