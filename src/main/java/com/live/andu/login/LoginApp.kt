/*
 * The login module's application class registers a new SessionManager as the CommunicationManager
 * callback during app-level init; its data init does nothing.
 */
package com.live.andu.login

import android.app.Application
import com.live.base.base.BaseApp
import com.live.library_communication.CommunicationManager

class LoginApp : BaseApp() {
    override fun initModuleApp(application: Application) {
        CommunicationManager.getInstance().setCallback(SessionManager())
    }

    override fun initModuleData(application: Application) {
    }
}
