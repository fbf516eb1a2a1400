package com.live.module_pay.bean

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * 用户支付订单记录
 */
@Entity
class OrderBean(
    @Id var id: Long = 0,  //本地自增id

    var oid: Long = 0,  //创单生成的oid

    var creationTime: Long = 0, //创单时间

    var type: Int = 0,

    var productId: String? = null,  //谷歌商品id

    var price: Long = 0,  //金额

    var currency:String? = null,  //货币，对应商品

    var channelType: String = ""  //渠道ID

)
