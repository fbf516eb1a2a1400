package com.live.module_video_chat.utils

/**
 * What VideoControl reports from the RTC engine, always on the main thread (runAsync), except
 * onKeyCheck which comes straight from the engine's stats callback.
 */
interface VideoControlListener {
    /** The server removed this side from the channel (the connection was banned). */
    fun onNetError()

    /** The remote user joined the channel; the argument is that user's uid. */
    fun onJoined(duration: Int)

    /** The remote user left: 0 = left on purpose (hung up), otherwise dropped offline. */
    fun onHangUp(duration: Int)

    /** Count of stats periods so far; each step means the call key is due for renewal. */
    fun onKeyCheck(retryCount: Long)

    /** This side lost its connection to the channel. */
    fun onMyNetError()
}
