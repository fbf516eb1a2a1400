/*
 * Holds one integer constant, CODE, set to 57 when the class loads.
 */
package com.live.base;

public class BaseConfig {
    public final static int CODE;

    static {
        CODE = 57;
    }
}
