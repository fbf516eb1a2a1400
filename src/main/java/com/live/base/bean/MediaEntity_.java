/*
 * Describes MediaEntity to ObjectBox as entity id 7. It lists the eighteen properties, each with
 * an ordinal from 0 to 17 and a separate model id, and names the id property, the id getter and
 * the cursor factory. MediaEntityCursor takes its property ids and id getter from here when
 * writing, and queries use the Property fields.
 */
package com.live.base.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox 生成的元模型类，允许类型安全地查询此实体类的字段。
 */
public final class MediaEntity_ implements EntityInfo<MediaEntity> {

    public final static String __DB_NAME = "MediaEntity";

    public final static int __ENTITY_ID = 7;

    public final static String __ENTITY_NAME = "MediaEntity";

    public final static Class<MediaEntity> __ENTITY_CLASS = MediaEntity.class;

    public final static CursorFactory<MediaEntity> __CURSOR_FACTORY = new MediaEntityCursor.Factory();

    static final MediaEntityIdGetter __ID_GETTER = new MediaEntityIdGetter();

    /**
     * __INSTANCE has to stay above the Property fields. Static fields initialise in textual order
     * and each Property is built with this instance, so placing it below them would leave them
     * holding null.
     */
    public final static MediaEntity_ __INSTANCE = new MediaEntity_();

    /**
     * The second argument is the ordinal, which matches the position in __ALL_PROPERTIES, and the
     * third is the model id. The two differ for several fields: phoneOrVideo has ordinal 0 but id
     * 16, and pay has ordinal 17 but id 7. The cursor writes values by id.
     */
    public final static Property<MediaEntity> phoneOrVideo = new Property<>(__INSTANCE, 0, 16, boolean.class, "phoneOrVideo");
    /**
     * The true and "id" arguments mark this as the id property.
     */
    public final static Property<MediaEntity> id = new Property<>(__INSTANCE, 1, 1, long.class, "id", true, "id");
    public final static Property<MediaEntity> uid = new Property<>(__INSTANCE, 2, 2, int.class, "uid");
    public final static Property<MediaEntity> selected = new Property<>(__INSTANCE, 3, 3, boolean.class, "selected");
    public final static Property<MediaEntity> selectVideo = new Property<>(__INSTANCE, 4, 18, boolean.class, "selectVideo");
    public final static Property<MediaEntity> type = new Property<>(__INSTANCE, 5, 4, String.class, "type");
    public final static Property<MediaEntity> url = new Property<>(__INSTANCE, 6, 5, String.class, "url");
    public final static Property<MediaEntity> cover = new Property<>(__INSTANCE, 7, 6, String.class, "cover");
    public final static Property<MediaEntity> userId = new Property<>(__INSTANCE, 8, 8, int.class, "userId");
    public final static Property<MediaEntity> locked = new Property<>(__INSTANCE, 9, 9, boolean.class, "locked");
    public final static Property<MediaEntity> diamonds = new Property<>(__INSTANCE, 10, 10, int.class, "diamonds");
    public final static Property<MediaEntity> likeCount = new Property<>(__INSTANCE, 11, 11, String.class, "likeCount");
    public final static Property<MediaEntity> unlockCount = new Property<>(__INSTANCE, 12, 12, int.class, "unlockCount");
    public final static Property<MediaEntity> playCount = new Property<>(__INSTANCE, 13, 13, int.class, "playCount");
    public final static Property<MediaEntity> createdAt = new Property<>(__INSTANCE, 14, 14, String.class, "createdAt");
    public final static Property<MediaEntity> updatedAt = new Property<>(__INSTANCE, 15, 15, String.class, "updatedAt");
    public final static Property<MediaEntity> isLoadup = new Property<>(__INSTANCE, 16, 17, boolean.class, "isLoadup");
    public final static Property<MediaEntity> pay = new Property<>(__INSTANCE, 17, 7, boolean.class, "pay");

    /**
     * Listed in ordinal order, so index i holds the property whose ordinal is i.
     */
    @SuppressWarnings("unchecked")
    public final static Property<MediaEntity>[] __ALL_PROPERTIES = new Property[]{
            phoneOrVideo,
            id,
            uid,
            selected,
            selectVideo,
            type,
            url,
            cover,
            userId,
            locked,
            diamonds,
            likeCount,
            unlockCount,
            playCount,
            createdAt,
            updatedAt,
            isLoadup,
            pay
    };

    public final static Property<MediaEntity> __ID_PROPERTY = id;

    @Override
    public Property<MediaEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MediaEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MediaEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MediaEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        // Repeats __DB_NAME as a literal, so a rename has to change both.
        return "MediaEntity";
    }

    @Override
    public Class<MediaEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "MediaEntity";
    }

    @Override
    public int getEntityId() {
        // Repeats __ENTITY_ID as a literal; keep the two equal.
        return 7;
    }

    static final class MediaEntityIdGetter implements IdGetter<MediaEntity> {
        @Override
        public long getId(MediaEntity object) {
            // Reads the public id field directly, which is why MediaEntity exposes it. put
            // overwrites that same field with the assigned id.
            return object.id;
        }
    }
}
