// Stand-in for the unserved GSYVideoPlayer library (com.shuyu.gsyvideoplayer): only the members this
// app calls. Playback is done by the platform VideoView (MediaPlayer); the player-manager choice is
// recorded but there is only the one engine.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
