// Stand-in for the unserved GSYVideoPlayer library (com.shuyu.gsyvideoplayer): only the members this
// app calls. Playback is done by the platform VideoView (MediaPlayer); the player-manager choice is
// recorded but there is only the one engine.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    private static final List<StandardGSYVideoPlayer> players = new ArrayList<>();

    public static void register(StandardGSYVideoPlayer player) {
        if (!players.contains(player)) players.add(player);
    }

    public static void unregister(StandardGSYVideoPlayer player) {
        players.remove(player);
    }

    /** Stops and releases every player still playing. */
    public static void releaseAllVideos() {
        for (StandardGSYVideoPlayer p : new ArrayList<>(players)) p.release();
        players.clear();
    }
}
