// Stand-in for the unserved GSYVideoPlayer library (com.shuyu.gsyvideoplayer): only the members this
// app calls. Playback is done by the platform VideoView (MediaPlayer); the player-manager choice is
// recorded but there is only the one engine.
package tv.danmaku.ijk.media.exo2;

/** Names the ExoPlayer engine for PlayerFactory.setPlayManager. */
public class Exo2PlayerManager {
}
