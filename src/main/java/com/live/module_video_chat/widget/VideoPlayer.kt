package com.live.module_video_chat.widget

import android.content.Context
import android.view.View
import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd
import com.danikula.videocache.HttpProxyCacheServer
import com.live.base.utils.VideoCacheManager
import com.live.module_video_chat.R

/**
 * Each overridden state hook runs the base handling first and then notifies stateCallBack, so the
 * listener sees the state only after it has been applied.
 */
class VideoPlayer(context: Context?) : Jzvd(context) {
    interface StateListener {
        fun onPrepare()
        fun onPause()
        fun onError()
        fun onComplete()
        fun onClick2()
    }

    var stateCallBack: StateListener? = null
    fun resetTranslation() {
        textureView?.apply { translationX = 0f; translationY = 0f }
    }

    override fun getLayoutId(): Int {
        return R.layout.video_player_layout
    }

    override fun onClick(v: View?) {
        // onClick2 fires after the base click handling, for every view this handler receives.
        super.onClick(v)
        stateCallBack?.onClick2()
    }

    override fun setUp(url: String, title: String, position: Int) {
        // Only addresses starting with "http" (this includes https) go through the
        // VideoCacheManager proxy. Any other address is passed on unchanged.
        if (url.startsWith("http")) {
            val proxy: HttpProxyCacheServer? = VideoCacheManager.getProxyServer(context)
            val localUrl = proxy?.getProxyUrl(url)
            super.setUp(cn.jzvd.JZDataSource(localUrl, title), position, JZMediaSystem::class.java)
        } else {
            super.setUp(url, title, position, JZMediaSystem::class.java)
        }
    }

    // The listener's names are not the states: in JiaoZi 7.4.2 its hooks t/u/x/y (the methods in name
    // order) are AutoComplete, Error, Playing and Preparing, so the call counts while the video plays
    // and hangs up when it ends or fails.
    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        stateCallBack?.onPrepare()
    }

    override fun onStateError() {
        super.onStateError()
        stateCallBack?.onPause()
    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        stateCallBack?.onError()
    }

    override fun onStatePreparing() {
        super.onStatePreparing()
        stateCallBack?.onComplete()
    }
}
