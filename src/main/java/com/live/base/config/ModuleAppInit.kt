/*
 * Contract for per-module startup: one hook initializes the module, another its data.
 */
package com.live.base.config

import android.app.Application

interface ModuleAppInit {

    /**
     * 模块初始化
     * @param application
     */
    fun initModuleApp(application: Application)

    /**
     * 模块数据初始化
     */
    fun initModuleData(application: Application)
}
