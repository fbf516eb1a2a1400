package com.live.module_message.view

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * A video player without on-screen controls: the video fills the view and plays; the activity
 * drives play, pause, resume and release.
 */
class EmptyControlVideo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : StandardGSYVideoPlayer(context, attrs)
