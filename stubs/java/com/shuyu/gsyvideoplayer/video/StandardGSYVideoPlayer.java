// Stand-in for the unserved GSYVideoPlayer library (com.shuyu.gsyvideoplayer): only the members this
// app calls. Playback is done by the platform VideoView (MediaPlayer); the player-manager choice is
// recorded but there is only the one engine.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    protected final VideoView videoView;
    private String url;
    private boolean looping;
    private boolean fullscreen;
    private int pausedAt = -1;
    private VideoAllCallBack callBack;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(looping);
            // This stub calls back with the url alone (and with the MediaPlayer error codes in
            // onPlayError), whereas GSYVideoPlayer passes the title and the player view as the
            // extra objects.
            if (callBack != null) callBack.onPrepared(url);
        });
        videoView.setOnCompletionListener(mp -> {
            if (callBack != null) callBack.onAutoComplete(url);
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            if (callBack != null) callBack.onPlayError(url, what, extra);
            return true;
        });
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    /** cacheWithPlay and title are accepted for the API; the url is played as given. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        return url != null && !url.isEmpty();
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setIfCurrentIsFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }

    public void startPlayLogic() {
        if (url == null || url.isEmpty()) return;
        GSYVideoManager.register(this);
        videoView.setVideoPath(url);
        videoView.start();
    }

    public void onVideoPause() {
        if (videoView.isPlaying()) {
            pausedAt = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    public void onVideoResume() {
        if (pausedAt >= 0) {
            videoView.seekTo(pausedAt);
            videoView.start();
            pausedAt = -1;
        }
    }

    public void release() {
        videoView.stopPlayback();
        GSYVideoManager.unregister(this);
    }
}
