/*
 * Keeps one ObjectBox store for gifts, media entities, player configuration messages and a
 * broadcaster record, with put, remove and query helpers for each type. init must run first,
 * because boxStore is lateinit and any earlier access throws, except inside the try blocks that
 * turn the error into null. saveMediaEntity removes duplicates by uid: it looks up the stored row
 * with the same uid and reuses its id, so put overwrites that row instead of adding one. The list
 * savers clear the whole box and then put each item, so the list replaces the table.
 * saveBroadcaster copies the id of the first stored broadcaster onto the new one.
 */
package com.live.base.utils

import android.content.Context
import com.live.base.bean.Broadcaster
import com.live.base.bean.Gift
import com.live.base.bean.MediaEntity
import com.live.base.bean.MediaEntity_
import com.live.base.bean.MyObjectBox
import com.live.base.bean.VideoVirtualMessage
import com.live.base.FeatureFlags
import io.objectbox.BoxStore
import io.objectbox.android.AndroidObjectBrowser

object BoxDataManager {
    /**
     * Assigned only by init; every helper reads it through boxFor.
     */
    private lateinit var boxStore: BoxStore

    @JvmField
    val instance = this

    // 初始化
    fun init(context: Context) {
        // debugRelations is switched on only while the feature flag is enabled.
        boxStore = MyObjectBox.builder()
            .androidContext(context)
            .apply {
                if (FeatureFlags.isEnabled()) {
                    debugRelations()
                    val message = "Using ObjectBox ${BoxStore.getVersion()} (${BoxStore.getVersionNative()}) "
                }
            }
            .build()
        // The ObjectBox browser is started only when the flag is on.
        if (FeatureFlags.isEnabled()) {
            val message = "Using ObjectBox  Started:${AndroidObjectBrowser(boxStore).start(context)}"
        }
    }

    //删除播放器配置信息
    fun removeVideoVirtual(videoVirtual: VideoVirtualMessage) {
        val box = boxStore.boxFor(VideoVirtualMessage::class.java)
        // remove(entity) works by the entity's id, so an object that was never put removes
        // nothing.
        box.remove(videoVirtual)
    }

    //添加播放器配置信息
    fun saveVideoVirtual(videoVirtual: VideoVirtualMessage) = addVideoVirtual(videoVirtual)

    fun addVideoVirtual(videoVirtual: VideoVirtualMessage) {
        val box = boxStore.boxFor(VideoVirtualMessage::class.java)
        // Under ObjectBox put rules, id 0 inserts a new row and assigns an id, and any other id
        // overwrites that row.
        box.put(videoVirtual) // 插入或更新对象
    }

    // 插入或更新 MediaEntity 实体
    fun insertMediaEntity(gift: MediaEntity) {
        val box = boxStore.boxFor(MediaEntity::class.java)
        box.put(gift) // 插入或更新对象
    }


    // 通过 uid 查询 MediaEntity
    fun findMediaEntityByUid(uid: Int): MediaEntity? {
        return try {
            val box = boxStore.boxFor(MediaEntity::class.java)
            // The Int uid is widened to Long to match the property, and use closes the query. No
            // match gives null, and any exception also gives null, so callers cannot tell a
            // failure from an absent row.
            box.query().equal(MediaEntity_.uid, uid.toLong()).build().use { it.findFirst() }
        } catch (e: Exception) {
            null // 如果未找到对象，返回 null
        }
    }

    // 保存或更新 MediaEntity，使用查询到的 ID
    fun saveMediaEntityWithId(mediaEntity: MediaEntity, id: Long) {
        // Giving the entity the stored id makes put overwrite that row rather than add a second
        // one.
        mediaEntity.id = id // 设置 ID
        insertMediaEntity(mediaEntity) // 插入或更新对象
    }

    // 插入或替换 MediaEntity，基于 uid 是否已存在
    fun saveMediaEntity(mediaEntity: MediaEntity) {
        // 查询是否存在具有相同 uid 的记录
        val existingEntity = findMediaEntityByUid(mediaEntity.uid)
        // Example: if the stored row has uid 7 and id 12, a new entity with uid 7 gets id 12 and
        // replaces it; an unknown uid is inserted with a fresh id.
        if (existingEntity != null) {
            // 如果存在，使用当前对象的 ID 并更新对象
            saveMediaEntityWithId(mediaEntity, existingEntity.id)
        } else {
            // 如果不存在，插入新的对象
            insertMediaEntity(mediaEntity)
        }
    }


    //保存媒体列表
    fun saveMediaEntities(list: List<MediaEntity>) {
        // The box is emptied first, so an empty list leaves no media at all. Each put is its own
        // write, so a failure partway leaves a partial list.
        clearMediaEntities()
        val size = list.size
        for (i in 0 until size) {
            val mediaEntity = list[i]
            insertMediaEntity(mediaEntity)
        }
    }

    /**
     * 获取所有礼物
     */
    val allGifts: List<Gift> get() {
        val box = boxStore.boxFor(Gift::class.java)
        // Loads every row into memory on each read of the property.
        return box.all
    }

    /**
     * 获取所有视频
     */
    val allMediaEntities: List<MediaEntity> get() {
        val box = boxStore.boxFor(MediaEntity::class.java)
        return box.all
    }

    /**
     * 获取所有播放器配置信息
     */
    val allVideoVirtualMessages: List<VideoVirtualMessage> get() {
        val box = boxStore.boxFor(VideoVirtualMessage::class.java)
        return box.all
    }


    // 插入或更新 Gift 实体
    fun insertGift(gift: Gift) {
        val box = boxStore.boxFor(Gift::class.java)
        box.put(gift) // 插入或更新对象
    }

    //保存礼物列表
    fun saveGifts(list: List<Gift>) {
        // 清空旧数据
        clearGifts()
        // 插入新数据
        list.forEach { gift ->
            insertGift(gift)
        }
    }

    // 清空礼物表的所有数据
    fun clearGifts() {
        val box = boxStore.boxFor(Gift::class.java)
        box.removeAll() // 删除表中所有数据
    }

    // 插入或更新 Broadcaster 实体
    fun saveBroadcaster(broadcaster: Broadcaster) {


        // Example: if a broadcaster with id 3 is stored, the new one takes id 3 and overwrites it;
        // with none stored, put inserts a new row.
        val existBroadcaster = getBroadcaster()
        existBroadcaster?.apply {
            broadcaster.id = this.id
        }
        val box = boxStore.boxFor(Broadcaster::class.java)
        box.put(broadcaster) // 插入或更新对象
    }

    // 更新Broadcaster的deposit字段
    fun updateDeposit(deposit: Long) {
        val existing = getBroadcaster()
        // With no stored broadcaster this is a no-op, and deposit is not saved anywhere.
        val broadcaster = existing?.apply {
            this.deposit = deposit
        }
        if (broadcaster != null) {
            saveBroadcaster(broadcaster)
        }
    }

    // 获取第一个 Broadcaster 实体，如果没有找到则返回null
    fun getBroadcaster(): Broadcaster? {
        return try {
            val box = boxStore.boxFor(Broadcaster::class.java)
            // 查询第一个对象
            box.all.first()
        } catch (e: Exception) {
            null // 如果未找到对象，返回 null
        }
    }

    /**
     * JvmName is needed because the default getter name would clash on the JVM with the
     * getBroadcaster() function.
     */
    val broadcaster: Broadcaster?
        @JvmName("broadcaster") get() = getBroadcaster()

    fun hasBroadcaster(): Boolean = getBroadcaster() != null

    /**
     * 判断当前数据是否有效
     */
    fun isBroadcasterValid(): Boolean {
        // A missing broadcaster yields null, which is not equal to 1, so the result is false.
        return getBroadcaster()?.isValid == 1;
    }


    //清空媒体列表
    fun clearMediaEntities() {
        val mediaBox = boxStore.boxFor(MediaEntity::class.java)
        mediaBox.removeAll()
    }
}
