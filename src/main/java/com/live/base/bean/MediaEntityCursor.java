/*
 * Writes MediaEntity objects into an ObjectBox store through a cursor built by the Factory that
 * MediaEntity_ exposes. put spreads the entity's eighteen values across three native collect
 * calls, which must run in this order. The first call opens the record, the middle call adds more
 * values, and the last call completes the record and returns the assigned id, which is then
 * written back into the entity. The __ID_ constants cache the model property ids from
 * MediaEntity_, and these are not the ordinals.
 */
package com.live.base.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox 生成的类，用于在数据存储区内读取和修改 MediaEntity 实体。
 */
public final class MediaEntityCursor extends Cursor<MediaEntity> {
    // 包含从实体中获取 ID 值的功能
    private final static MediaEntity_.MediaEntityIdGetter ID_GETTER = MediaEntity_.__ID_GETTER;

    // 与对应实体类字段关联的常量
    private final static int __ID_phoneOrVideo = MediaEntity_.phoneOrVideo.id;
    private final static int __ID_uid = MediaEntity_.uid.id;
    private final static int __ID_selected = MediaEntity_.selected.id;
    private final static int __ID_selectVideo = MediaEntity_.selectVideo.id;
    private final static int __ID_type = MediaEntity_.type.id;
    private final static int __ID_url = MediaEntity_.url.id;
    private final static int __ID_cover = MediaEntity_.cover.id;
    private final static int __ID_userId = MediaEntity_.userId.id;
    private final static int __ID_locked = MediaEntity_.locked.id;
    private final static int __ID_diamonds = MediaEntity_.diamonds.id;
    private final static int __ID_likeCount = MediaEntity_.likeCount.id;
    private final static int __ID_unlockCount = MediaEntity_.unlockCount.id;
    private final static int __ID_playCount = MediaEntity_.playCount.id;
    private final static int __ID_createdAt = MediaEntity_.createdAt.id;
    private final static int __ID_updatedAt = MediaEntity_.updatedAt.id;
    private final static int __ID_isLoadup = MediaEntity_.isLoadup.id;
    private final static int __ID_pay = MediaEntity_.pay.id;

    public MediaEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MediaEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(MediaEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /** 执行一次快速写入操作，以获得尽可能快的写入速度。就地修改参数值。 */
    @Override
    public final long put(MediaEntity entity) {
        String type = entity.getType();
        // For each String, a property id of 0 marks the slot empty, so a null value is left out of
        // the record.
        int __id5 = type != null ? __ID_type : 0;
        String url = entity.getUrl();
        int __id6 = url != null ? __ID_url : 0;
        String cover = entity.getCover();
        int __id7 = cover != null ? __ID_cover : 0;
        String likeCount = entity.getLikeCount();
        int __id12 = likeCount != null ? __ID_likeCount : 0;

        // Flag 1 opens the record and fills all four string slots with type, url, cover and
        // likeCount. The id is 0 here and is passed only on the completing call.
        collect400000(cursor, 0, 1, __id5, type, __id6, url, __id7, cover, __id12, likeCount);

        String createdAt = entity.getCreatedAt();
        int __id15 = createdAt != null ? __ID_createdAt : 0;
        String updatedAt = entity.getUpdatedAt();
        int __id16 = updatedAt != null ? __ID_updatedAt : 0;

        // Flag 0 continues the record. It carries createdAt and updatedAt, passes uid, userId and
        // diamonds through the long slots, and passes unlockCount, playCount and phoneOrVideo (as
        // 1 or 0) through the int slots.
        collect313311(cursor, 0, 0, __id15, createdAt, __id16, updatedAt, 0, null, 0, null, __ID_uid, entity.getUid(), __ID_userId, entity.getUserId(), __ID_diamonds,
                entity.getDiamonds(), __ID_unlockCount, entity.getUnlockCount(), __ID_playCount, entity.getPlayCount(), __ID_phoneOrVideo, entity.isPhoneOrVideo()? 1 : 0, 0, 0.0F, 0, 0.0);

        // Flag 2 completes the record and carries entity.id, where 0 asks for a new id. The five
        // boolean flags go in as 1 or 0: selected, selectVideo and locked through the long slots,
        // and isLoadup and pay through the int slots.
        long __assignedIds = collect313311(cursor, entity.id, 2, 0, null, 0, null, 0, null, 0, null, __ID_selected, entity.getSelected()? 1 : 0, __ID_selectVideo, entity.isSelectVideo()? 1 : 0,
                __ID_locked, entity.isLocked()? 1 : 0, __ID_isLoadup, entity.isLoadup()? 1 : 0, __ID_pay, entity.isPay()? 1 : 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.id = __assignedIds;
        return __assignedIds;
    }

    /** 用于实例化游标的静态助手类。 */
    static final class Factory implements CursorFactory<MediaEntity> {
        @Override
        public Cursor<MediaEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MediaEntityCursor(tx, cursor, boxStore);
        }
    }
}
