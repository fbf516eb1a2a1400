/*
 * Startup hook for the video module: it registers a new VideoService as the chat view with
 * CommunicationManager, and loads no module data.
 */
package com.live.module_video_chat

import android.app.Application
import com.live.base.base.BaseApp
import com.live.library_communication.CommunicationManager

class VideoApp : BaseApp() {
    override fun initModuleApp(application: Application) {
        CommunicationManager.getInstance()
            .setChatView(com.live.module_video_chat.VideoService())
    }

    /**
     * Left empty because this module has nothing to load here.
     */
    override fun initModuleData(application: Application) {

    }

}
