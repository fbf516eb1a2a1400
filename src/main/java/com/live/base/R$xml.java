/*
 * Same pattern for a second small table: seven final int constants in a class that cannot be
 * instantiated.
 */
package com.live.base;

public final class R$xml {
    public static final int appsflyer_backup_rules = 2132017152;
    public static final int file_paths = 2132017153;
    /**
     * Values jump from 2132017153 to 2132017157, so these are not consecutive.
     */
    public static final int standalone_badge = 2132017157;
    public static final int standalone_badge_gravity_bottom_end = 2132017158;
    public static final int standalone_badge_gravity_bottom_start = 2132017159;
    public static final int standalone_badge_gravity_top_start = 2132017160;
    public static final int standalone_badge_offset = 2132017161;

    private R$xml() {
    }
}
