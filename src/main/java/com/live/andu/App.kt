/*
 * Application entry point. It installs MultiDex when the base context is attached. On creation it
 * sets up ChannelRegistry and then hands module app and data setup to the ModuleInit singleton.
 */
package com.live.andu

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.live.base.base.BaseApp
import com.live.base.config.ModuleInit
import com.live.base.utils.ChannelRegistry

class App : BaseApp() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun initModuleApp(application: Application) {
        ModuleInit.instance.initModuleApp(application)
    }

    override fun initModuleData(application: Application) {
        ModuleInit.instance.initModuleData(application)
    }

    override fun onCreate() {
        super.onCreate()
        ChannelRegistry.init(this)
        // App-level setup runs before data setup, and both receive this instance.
        initModuleApp(this)
        initModuleData(this)
    }
}
