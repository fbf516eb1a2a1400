/*
 * Writes ReportInfoData objects into their ObjectBox table, storing only the uid string beside the
 * id. put passes the uid with its property id to the native collect call and writes the assigned
 * id back onto the object. ReportInfoData_ supplies that property id and creates this cursor
 * through Factory.
 */
package com.live.base.bean.BoxData;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor for entity "ReportInfoData".
 */
public final class ReportInfoDataCursor extends Cursor<ReportInfoData> {
    private static final ReportInfoData_.ReportInfoDataIdGetter ID_GETTER = ReportInfoData_.__ID_GETTER;


    private static final int __ID_uid = ReportInfoData_.uid.id;

    public ReportInfoDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ReportInfoData_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ReportInfoData entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database table and sets the ID assigned to it.
     */
    @Override
    public final long put(ReportInfoData entity) {
        String uid = entity.getUid();
        // A null uid passes property id 0, which leaves the uid out of the write. Otherwise the id
        // is 2, taken from ReportInfoData_.
        int __id2 = uid != null ? __ID_uid : 0;

        long __assignedId = collect313311(cursor, entity.getId(), 3, __id2, uid, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements io.objectbox.internal.CursorFactory<ReportInfoData> {
        @Override
        public Cursor<ReportInfoData> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new ReportInfoDataCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
