/*
 * Module startup hook for payments: on module init it registers a PayService with the
 * communication manager and initializes order storage with the application; data init does
 * nothing.
 */
package com.live.module_pay

import android.app.Application
import com.live.base.base.BaseApp
import com.live.library_communication.CommunicationManager
import com.live.module_pay.utils.OrderBoxStore

class PayApp : BaseApp() {
    /**
     * module 初始化
     */
    override fun initModuleApp(application: Application) {
        // 注册支付服务
        CommunicationManager.getInstance().setCallView(PayService())
        // 初始化订单存储
        OrderBoxStore.init(application)
    }

    /**
     * module 初始化数据
     */
    override fun initModuleData(application: Application) {
    }
}
