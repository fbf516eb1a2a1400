/*
 * Opens one named ObjectBox store for chat messages and inserts a message only when none with the
 * same messageID is stored. initialize must run first, since boxStore is lateinit and any read
 * before it throws; saveIfAbsent uses countByMessageId as its duplicate check.
 */
package com.live.module_message.utils

import android.content.Context
import com.live.base.FeatureFlags
import com.live.module_message.model.AnduRtmMessageContent
import com.live.module_message.model.AnduRtmMessageContent_
import com.live.module_message.model.MyObjectBox
import io.objectbox.BoxStore
import io.objectbox.android.AndroidObjectBrowser

object MessageStore {

    /**
     * Assigned once by initialize and shared by both query methods.
     */
    lateinit var boxStore: BoxStore

    fun initialize(context: Context) {
        val builder = MyObjectBox.builder()
        builder.name("message_DB")
        builder.androidContext(context)

        if(FeatureFlags.isEnabled()){
            builder.debugTransactions()
            "Using ObjectBox ${BoxStore.getVersion()} (${BoxStore.getVersionNative()}) "
        }

        boxStore = builder.build()

        if(FeatureFlags.isEnabled()){
            "Using ObjectBox  Started:" + AndroidObjectBrowser(boxStore).start(context)
        }

    }

    fun saveIfAbsent(message: AnduRtmMessageContent): Boolean {

        // The lock covers the count and the put together, so two saveIfAbsent calls with one
        // messageID store it once; writes from other code do not take this lock.
        synchronized(this) { // 防并发
            val exists = countByMessageId(message.messageID)
            return if (exists == 0L) {
                boxStore.boxFor(AnduRtmMessageContent::class.java).put(message)
                true // 返回是否成功写入
            } else {
                false
            }
        }

    }

    fun countByMessageId(messageID: String): Long {
        val query = boxStore.boxFor(AnduRtmMessageContent::class.java)
            .query()
            .equal(AnduRtmMessageContent_.messageID, messageID)
            .build()
        return query.use { it.count() }
    }

}
