/*
 * Callback receiving a text message and two separate streams of integer codes.
 */
package com.live.base.callback;

import org.jetbrains.annotations.NotNull;

public interface EventListener {

    void onMessage(@NotNull String msg);

    void onCodeA(int code);

    void onCodeB(int code);

}
