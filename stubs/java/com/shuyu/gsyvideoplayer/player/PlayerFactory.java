// Stand-in for the unserved GSYVideoPlayer library (com.shuyu.gsyvideoplayer): only the members this
// app calls. Playback is done by the platform VideoView (MediaPlayer); the player-manager choice is
// recorded but there is only the one engine.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<?> playManager;

    public static void setPlayManager(Class<?> manager) {
        playManager = manager;
    }

    public static Class<?> getPlayManager() {
        return playManager;
    }
}
