/*
 * Writes VideoVirtualMessage entities into ObjectBox. put reads each field from the entity, passes
 * them all in one native collect call, and then stores the returned id back on the entity. Factory
 * lets VideoVirtualMessage_ create this cursor for a transaction.
 */
package com.live.base.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class VideoVirtualMessageCursor extends Cursor<VideoVirtualMessage> {
    private static final VideoVirtualMessage_.VideoVirtualMessageIdGetter ID_GETTER = VideoVirtualMessage_.__ID_GETTER;

    /**
     * Property ids copied from VideoVirtualMessage_ when the class loads: 2, 3, 4 and 5.
     */
    private final static int __ID_uid = VideoVirtualMessage_.uid.id;
    private final static int __ID_myUid = VideoVirtualMessage_.myUid.id;
    private final static int __ID_url = VideoVirtualMessage_.url.id;
    private final static int __ID_receivedTime = VideoVirtualMessage_.receivedTime.id;

    public VideoVirtualMessageCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VideoVirtualMessage_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(VideoVirtualMessage entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(VideoVirtualMessage entity) {
        String uid = entity.getUid();
        // A null string is sent with property id 0, as the unused slots later in the call are, so
        // the collect call skips it and the property stays unset.
        int uidPropertyId = uid != null ? __ID_uid : 0;
        String myUid = entity.getMyUid();
        int myUidPropertyId = myUid != null ? __ID_myUid : 0;
        String url = entity.getUrl();
        int urlPropertyId = url != null ? __ID_url : 0;

        // flags 3: first and complete put in a single call
        long __assignedId =
                collect313311(cursor, entity.getId(), 3, uidPropertyId, uid, myUidPropertyId, myUid, urlPropertyId, url, 0, null, __ID_receivedTime, entity.getReceivedTime(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // For a new entity with id 0 the store assigns an id, say 5. Writing it back means a later
        // put of the same object updates record 5.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<VideoVirtualMessage> {
        @Override
        public Cursor<VideoVirtualMessage> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new VideoVirtualMessageCursor(tx, cursor, boxStore);
        }
    }
}
