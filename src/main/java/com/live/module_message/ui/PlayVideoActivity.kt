/*
 * Plays one video full screen in a loop and blocks screenshots while the screen is open. The path
 * comes from the router extra "videoPath". onCreate injects that path before handing it to the
 * player, and the pause and resume callbacks keep the player in step with the activity lifecycle.
 * Leaving through back detaches callbacks and releases all players before finishing, and onDestroy
 * releases this player as well.
 */
package com.live.module_message.ui

import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.live.base.utils.setStatusTransparent
import com.live.module_message.R
import com.live.module_message.view.EmptyControlVideo

@Route(path = "/message/video")
class PlayVideoActivity : AppCompatActivity() {

    @JvmField
    @Autowired(name = "videoPath")
    var videoPath: String = ""

    /**
     * Looked up lazily, so it must not be touched before setContentView in onCreate; the !! throws
     * if the layout has no video_player view.
     */
    val videoPlayer: EmptyControlVideo by lazy { findViewById<EmptyControlVideo>(R.id.video_player)!! }

    override fun onBackPressed() {
        // Callbacks are detached before releaseAllVideos, so none set on this view stays attached
        // while the players are released.
        videoPlayer.setVideoAllCallBack(null)
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //防截屏
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_play_video)
        // Injection is what fills videoPath, so it must run before setUp below; without the extra
        // the path stays empty.
        ARouter.getInstance().inject(this)
        setStatusTransparent()
        findViewById<ImageView>(R.id.iv_back)!!.setOnClickListener { onBackPressed() }
        videoPlayer.setUp(videoPath, true, "")
        videoPlayer.setLooping(true)
        videoPlayer.setIfCurrentIsFullscreen(true)
        videoPlayer.startPlayLogic()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        videoPlayer.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoPlayer.release()
    }
}
