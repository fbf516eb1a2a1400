/*
 * Parsed order result; status 1 (STATUS_OK) means success.
 */
package com.live.module_pay.bean

import com.google.gson.annotations.SerializedName

/**
 * 创单后订单状态
 */
class OrderState {



    /**
     * The JSON key uid is read into oid.
     */
    @SerializedName("uid")
    var oid: Long = 0 //订单id

    var status: Int = 0 //状态 1成功,其他失败
    var diamonds:Int = 0


    companion object {
        const val STATUS_OK: Int = 1
    }

}
