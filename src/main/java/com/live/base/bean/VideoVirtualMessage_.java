/*
 * Describes the VideoVirtualMessage entity to ObjectBox. The Property constants give each field's
 * ordinal, property id, Java type and name, and the interface methods return those static values.
 * MyObjectBox.builder registers __INSTANCE, and VideoVirtualMessageCursor reads the property ids
 * from these constants.
 */
package com.live.base.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class VideoVirtualMessage_ implements EntityInfo<VideoVirtualMessage> {

    /**
     * Declared first because every Property below passes __INSTANCE to its constructor. Static
     * fields initialize in text order, so a later declaration would hand them null.
     */
    public static final VideoVirtualMessage_ __INSTANCE = new VideoVirtualMessage_();
    /**
     * The arguments after the owner are ordinal 0, property id 1, the type, the name, true for the
     * id flag, and the database name. Ids 1 to 5 must match buildEntityVideoVirtualMessage in
     * MyObjectBox.
     */
    public static final Property<VideoVirtualMessage> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<VideoVirtualMessage> uid = new Property<>(__INSTANCE, 1, 2, String.class, "uid");
    public static final Property<VideoVirtualMessage> myUid = new Property<>(__INSTANCE, 2, 3, String.class, "myUid");
    public static final Property<VideoVirtualMessage> url = new Property<>(__INSTANCE, 3, 4, String.class, "url");
    public static final Property<VideoVirtualMessage> receivedTime = new Property<>(__INSTANCE, 4, 5, long.class, "receivedTime");
    /**
     * Ordered by ordinal, so each property's ordinal is also its index in this array.
     */
    public static final io.objectbox.Property<VideoVirtualMessage>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            uid,
            myUid,
            url,
            receivedTime
    };
    public static final io.objectbox.Property<VideoVirtualMessage> __ID_PROPERTY = id;
    static final VideoVirtualMessage_.VideoVirtualMessageIdGetter __ID_GETTER = new VideoVirtualMessage_.VideoVirtualMessageIdGetter();
    public static final Class<VideoVirtualMessage> __ENTITY_CLASS = VideoVirtualMessage.class;
    public static final CursorFactory<VideoVirtualMessage> __CURSOR_FACTORY = new VideoVirtualMessageCursor.Factory();
    public static final String __DB_NAME = "VideoVirtualMessage";
    /**
     * Must equal entity id 11, which MyObjectBox gives VideoVirtualMessage.
     */
    public static final int __ENTITY_ID = 11;
    public static final String __ENTITY_NAME = "VideoVirtualMessage";

    @Override
    public Class<VideoVirtualMessage> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public io.objectbox.Property<VideoVirtualMessage>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<VideoVirtualMessage> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<VideoVirtualMessage> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<VideoVirtualMessage> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    static final class VideoVirtualMessageIdGetter implements IdGetter<VideoVirtualMessage> {
        @Override
        public long getId(VideoVirtualMessage entity) {
            return entity.getId();
        }
    }

}
