/*
 * Keeps a separate ObjectBox store for ReportInfoData, and init must run before saving or reading.
 * saveReportInfo puts one record, and getReportInfos reads all of them back.
 */
package com.live.base.utils

import android.content.Context
import com.live.base.bean.BoxData.ReportInfoData
import com.live.base.bean.MyObjectBox
import com.live.base.FeatureFlags
import io.objectbox.Box
import io.objectbox.BoxStore

/**
 *    desc   : 用于持久化存储举报数据---数据库管理类
 */
object ReportBoxManager {
    private lateinit var boxStore: BoxStore // boxStore --- 初始化

    @JvmField
    val instance = this

    /**
     * JvmName avoids a JVM signature clash with the getReportInfos() function.
     */
    val reportInfos: List<ReportInfoData>?
        @JvmName("reportInfos") get() = getReportInfos()

    // 初始化
    fun init(context: Context) {
        // The name "report" gives this store its own database, apart from the unnamed store that
        // BoxDataManager opens.
        boxStore = MyObjectBox.builder().name("report").androidContext(context).build()

        if (FeatureFlags.isEnabled()) {
            val message = "Using " + BoxStore.getVersion() + " (" + BoxStore.getVersionNative() + ")"
        }
    }

    // 新增put插入数据
    fun saveReportInfo(reportInfoData: ReportInfoData) {
        // 获取Box
        val box: Box<ReportInfoData> = boxStore.boxFor(ReportInfoData::class.java)
        box.put(reportInfoData) // 插入或更新对象
    }

    /**
     * 获取举报集合
     */
    fun getReportInfos(): List<ReportInfoData>? {
        return try {
            // 获取集合
            val box = boxStore.boxFor(ReportInfoData::class.java)
            val query = box.query().build()
            // use closes the query. Any exception, including an uninitialized store, gives null,
            // while an empty store gives an empty list.
            query.use { it.find() }
        } catch (e: Exception) {
            null
        }
    }
}
