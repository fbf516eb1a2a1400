package com.live.base.config

/**
 * 直播模块事件总线配置类
 */
object LiveEventBusConfig {

    /**
     * 融云连接成功
     */
    const val RONGYUN_CONNECT_SUCCESS = "rongyun_connect_success"

    /**
     * 发送成功
     */
    const val MESSAGE_SEND_SUCESS = "send_message_sucess"

    /**
     * 发送失败
     */
    const val MESSAGE_SEND_ERROR = "send_message_error"

    /**
     * 接收消息
     */
    const val MESSAGE_RECEVIED = "send_recevied"

    /**
     * 发送礼物
     */
    const val MESSAGE_GIFT = "send_gift"

    /**
     * 插入消息成功
     */
    const val MESSAGE_INSERT_SUCESS = "insert_message_sucess"

    /**
     * 系统消息
     */
    const val MESSAGE_SYSTEM = "message_system"

    /**
     * 更改系统消息头像
     */
    const val MESSAGE_SYSTEM_PHOTO = "message_system_photo"

    /**
     * 模糊
     */
    const val MESSAGE_BLUR = "message_blur"

    /**
     * 清除消息未读状态
     */
    const val MESSAGE_CLEAR_STATUS = "clearMessagesUnreadStatus"

    /**
     * 举报用户
     */
    const val REPORT_USER = "report_user"

    /**
     * 订阅成功
     */
    const val SUB_SUCCESSFUL = "sub_successful"

    /**
     * 谷歌结算重新连接
     */
    const val GOOGLE_BILLING_RECONNECT = "GOOGLE_BILLING_RECONNECT"

    /**
     * 心跳
     */
    const val SEND_HEART = "SEND_HEART"

    /**
     * 支付成功
     */
    const val PAY_SUCCESS = "pay_success"
    /**
     * 支付离线
     */
    const val PAY_OFFLINE = "pay_offline"

    /**
     * appsFlyer数据
     */
    const val APPS_FLYER_MAP = "APPS_FLYER_MAP"

    /**
     * 归因数据
     */
    const val ADJUST_MAP_DATA = "adjust_map_data"
}
