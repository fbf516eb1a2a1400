/*
 * Sets up the message module at app start: it registers the private, group and system chat
 * channels, selects the Exo2 player manager for the video player, initializes MessageStore and
 * installs a MessageCallbacks instance as the communication library's messenger; initModuleData
 * does nothing.
 */
package com.live.module_message

import android.app.Application
import com.live.base.base.BaseApp
import com.live.base.utils.ChannelRegistry
import com.live.library_communication.CommunicationManager
import com.live.module_message.utils.ChatChannel
import com.live.module_message.utils.MessageStore

class MessageApp : BaseApp() {

    override fun initModuleApp(application: Application) {
        ChannelRegistry.register(ChatChannel.PRIVATE)
        ChannelRegistry.register(ChatChannel.GROUP)
        ChannelRegistry.register(ChatChannel.SYSTEM)
        com.shuyu.gsyvideoplayer.player.PlayerFactory.setPlayManager(tv.danmaku.ijk.media.exo2.Exo2PlayerManager::class.java)
        MessageStore.initialize(application)
        CommunicationManager.getInstance().messenger = MessageCallbacks()
    }

    override fun initModuleData(application: Application) {

    }

}
