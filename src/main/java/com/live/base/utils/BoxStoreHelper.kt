/*
 * Keeps broadcaster records in an ObjectBox store named simple, with each row holding an id, a uid
 * and the broadcaster as JSON. initBoxStore must run first because every other call reads the
 * lateinit store. Lookups and saves swallow exceptions, returning null or doing nothing.
 * saveOrUpdateBroadcaster looks up by uid and reuses the stored id, so the put replaces that row
 * instead of adding one.
 */
package com.live.base.utils

import android.content.Context
import com.live.base.FeatureFlags
import com.live.base.bean.BoxData.BoxSimpleInfoData
import com.live.base.bean.BoxData.BoxSimpleInfoData_
import com.live.base.bean.MyObjectBox
import com.live.base.bean.SimpleBroadcaster
import com.live.library_utils.GsonTools
import io.objectbox.Box
import io.objectbox.BoxStore

object BoxStoreHelper {
    private lateinit var boxStore: BoxStore

    @JvmField
    val instance = this

    fun initBoxStore(context: Context) {
        boxStore = MyObjectBox.builder()
            .name("simple")
            .androidContext(context)
            .build()
        if (FeatureFlags.isEnabled()) {
            val versionInfo = "Using " + BoxStore.getVersion() + " (" + BoxStore.getVersionNative() + ")"
        }
    }


    fun findBroadcasterByUid(uid: String): SimpleBroadcaster? {
        return try {
            val box: Box<BoxSimpleInfoData> = boxStore.boxFor(
                BoxSimpleInfoData::class.java
            )
            val builder = box.query()
            builder.equal(BoxSimpleInfoData_.uid, uid)
            val query = builder.build()
            // use closes the query after find; if several rows share a uid, only the first is
            // returned.
            val listData = query.use { it.find() }
            if (listData.size > 0) {
                val listBroadcaster = GsonTools.fromJson2(
                    listData.first().data,
                    SimpleBroadcaster::class.java
                )
                // The row's id overrides whatever id the JSON held, so the returned object points
                // at this row.
                listBroadcaster?.id = listData.first().id
                listBroadcaster
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    fun saveBroadcaster(simpleBroadcaster: SimpleBroadcaster) {
        val json = GsonTools.toJson2(simpleBroadcaster)

        try {
            val box = boxStore.boxFor(
                BoxSimpleInfoData::class.java
            )
            box.put(
                BoxSimpleInfoData(
                    simpleBroadcaster.id,
                    simpleBroadcaster.uid,
                    json
                )
            )
        } catch (e: Exception) {
        }

    }

    fun saveOrUpdateBroadcaster(broadcaster: SimpleBroadcaster) {
        val uid = broadcaster.uid
        // A null uid throws here before any lookup; when no row matches, the broadcaster keeps its
        // own id.
        val simpleBroadcaster = findBroadcasterByUid(uid!!)
        if (simpleBroadcaster != null) {
            broadcaster.id = simpleBroadcaster.id
        }
        saveBroadcaster(broadcaster)
    }
}
