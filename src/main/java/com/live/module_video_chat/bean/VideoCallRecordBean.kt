package com.live.module_video_chat.bean

/**
 *    page:视频聊天记录bean
 */
class VideoCallRecordBean(
    var channelId: Int,
    var endedAt: Long,
    var duration: Long
)
