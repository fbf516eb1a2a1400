/*
 * Sends application startup to each class name in AppConfig.moduleApps by creating it reflectively
 * as a BaseApp and calling the matching hook. Each call creates fresh instances, so initModuleData
 * never sees the objects that initModuleApp used. The singleton is built on first access through a
 * nested holder object.
 */
package com.live.base.config

import android.app.Application
import com.live.base.base.BaseApp

class ModuleInit private constructor() : ModuleAppInit {

    override fun initModuleApp(application: Application) {
        AppConfig.moduleApps.forEach {
            // Only the three reflective exceptions are caught and logged. A class that is not a
            // BaseApp, or a hook that throws, stops the remaining modules.
            try {
                (Class.forName(it).newInstance() as BaseApp).initModuleApp(application)
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
    }
    
    override fun initModuleData(application: Application) {
        AppConfig.moduleApps.forEach {
            try {
                (Class.forName(it).newInstance() as BaseApp).initModuleData(application)
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }        
    }
    
    companion object {
        val instance: ModuleInit
            get() = Inner.instance
    }
    
    /**
     * JVM class initialization of this holder builds ModuleInit once, on first use of instance.
     */
    private object Inner {
        val instance = ModuleInit()
    }
}
