/*
 * Registers a MainCommunicationModule as the communication event listener when the module app
 * initializes; module data setup does nothing.
 */
package com.live.module_main

import android.app.Application
import com.live.base.base.BaseApp
import com.live.library_communication.CommunicationManager

class MainApp : BaseApp() {
    override fun initModuleApp(application:Application) {
        CommunicationManager.getInstance().setEventListener(MainCommunicationModule())
    }

    override fun initModuleData(application: Application) {

    }
}
