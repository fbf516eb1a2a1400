/*
 * Callback reporting events about an origin and target URL pair, either of which may be null, with
 * onCoded also carrying an integer code.
 */
package com.live.base.callback;

import org.jetbrains.annotations.Nullable;

public interface PairCallback {

    void onFirst(@Nullable String originUrl,@Nullable String targetUrl);

    void onFailed(@Nullable String originUrl,@Nullable String targetUrl);

    void onCoded(@Nullable String originUrl,@Nullable String targetUrl,int code);

    void onDone(@Nullable String originUrl,@Nullable String targetUrl);

}
