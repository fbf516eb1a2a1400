/*
 * Keeps OrderBean records in an ObjectBox store named "pay_box". init must run before insert,
 * remove or orders, because boxStore is lateinit and any earlier access throws. When FeatureFlags
 * is enabled, init also turns on transaction debugging and starts the object browser on the new
 * store.
 */
package com.live.module_pay.utils

import android.content.Context
import com.live.base.FeatureFlags
import com.live.module_pay.bean.MyObjectBox
import com.live.module_pay.bean.OrderBean
import io.objectbox.BoxStore
import io.objectbox.android.AndroidObjectBrowser

object OrderBoxStore {

    private lateinit var boxStore: BoxStore  //这里类似于数据库实例

    fun init(context: Context) {  //初始化，传相应的上下文参数
        val builder = MyObjectBox.builder()
        builder.name("pay_box")
        builder.androidContext(context)
        if (FeatureFlags.isEnabled()) {
            // Debug options must be set on the builder before build, which is why the flag is
            // checked twice.
            builder.debugTransactions()  //调试模式下的额外配置
        }
        boxStore = builder.build()
        if (FeatureFlags.isEnabled()) {
            AndroidObjectBrowser(boxStore).start(context)
        }
    }

    fun insert(orderInfo: OrderBean) {  //添加数据
        // put writes a new object or overwrites the one with the same id.
        boxStore.boxFor(OrderBean::class.java).put(orderInfo)
    }

    fun remove(orderInfo: OrderBean) {  //删除数据
        boxStore.boxFor(OrderBean::class.java)?.remove(orderInfo)
    }

    /**
     * Every access queries the box again and returns a fresh list of all stored orders.
     */
    val orders get() = boxStore.boxFor(OrderBean::class.java)?.all
}
