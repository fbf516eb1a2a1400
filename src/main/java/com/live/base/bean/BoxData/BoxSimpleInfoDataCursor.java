/*
 * Writes BoxSimpleInfoData objects into their ObjectBox table. put reads the uid and data strings,
 * hands them with their property ids to the native collect call, and stores the returned id back
 * on the object. BoxSimpleInfoData_ supplies the ids and builds this cursor through Factory.
 */
package com.live.base.bean.BoxData;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor for entity "BoxSimpleInfoData".
 */
public final class BoxSimpleInfoDataCursor extends Cursor<BoxSimpleInfoData> {
    private static final BoxSimpleInfoData_.BoxSimpleInfoDataIdGetter ID_GETTER = BoxSimpleInfoData_.__ID_GETTER;


    /**
     * These resolve to 2 and 3, the property ids given to uid and data in BoxSimpleInfoData_.
     */
    private static final int __ID_uid = BoxSimpleInfoData_.uid.id;
    private static final int __ID_data = BoxSimpleInfoData_.data.id;

    public BoxSimpleInfoDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BoxSimpleInfoData_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(BoxSimpleInfoData entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database table and sets the ID assigned to it.
     */
    @Override
    public final long put(BoxSimpleInfoData entity) {
        String uid = entity.getUid();
        // A property id of 0 leaves that slot out of the write, so a null uid or data is not
        // stored.
        int __id2 = uid != null ? __ID_uid : 0;
        String data = entity.getData();
        int __id3 = data != null ? __ID_data : 0;

        long __assignedId = collect313311(cursor, entity.getId(), 3, __id2, uid, __id3, data, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements io.objectbox.internal.CursorFactory<BoxSimpleInfoData> {
        @Override
        public Cursor<BoxSimpleInfoData> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new BoxSimpleInfoDataCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
