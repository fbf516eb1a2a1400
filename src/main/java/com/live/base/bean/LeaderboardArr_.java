/*
 * Describes the LeaderboardArr entity to ObjectBox: its entity id and names, its six properties
 * with their ordinals and model ids, which property is the id, how to read that id, and which
 * factory builds cursors. LeaderboardArrCursor takes its property ids and id getter from here when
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
public final class LeaderboardArr_ implements EntityInfo<LeaderboardArr> {

    public final static String __DB_NAME = "LeaderboardArr";

    public final static int __ENTITY_ID = 6;

    public final static String __ENTITY_NAME = "LeaderboardArr";

    public final static Class<LeaderboardArr> __ENTITY_CLASS = LeaderboardArr.class;

    public final static CursorFactory<LeaderboardArr> __CURSOR_FACTORY = new LeaderboardArrCursor.Factory();

    static final LeaderboardArrIdGetter __ID_GETTER = new LeaderboardArrIdGetter();

    /**
     * __INSTANCE has to stay above the Property fields. Static fields initialise in textual order
     * and each Property is built with this instance, so moving it below them would leave them
     * holding null.
     */
    public final static LeaderboardArr_ __INSTANCE = new LeaderboardArr_();

    /**
     * The arguments are the entity info, the ordinal (0 to 5, matching the position in
     * __ALL_PROPERTIES), the model property id, the Java type and the name. The extra true and
     * "id" mark this as the id property.
     */
    public final static Property<LeaderboardArr> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<LeaderboardArr> userId = new Property<>(__INSTANCE, 1, 2, int.class, "userId");
    public final static Property<LeaderboardArr> diamonds = new Property<>(__INSTANCE, 2, 3, int.class, "diamonds");
    public final static Property<LeaderboardArr> nickname = new Property<>(__INSTANCE, 3, 4, String.class, "nickname");
    public final static Property<LeaderboardArr> portrait = new Property<>(__INSTANCE, 4, 5, String.class, "portrait");
    public final static Property<LeaderboardArr> ranking = new Property<>(__INSTANCE, 5, 6, int.class, "ranking");

    /**
     * Listed in ordinal order, so index i holds the property whose ordinal is i.
     */
    @SuppressWarnings("unchecked")
    public final static Property<LeaderboardArr>[] __ALL_PROPERTIES = new Property[]{
            id,
            userId,
            diamonds,
            nickname,
            portrait,
            ranking
    };

    public final static Property<LeaderboardArr> __ID_PROPERTY = id;

    @Override
    public Property<LeaderboardArr>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<LeaderboardArr> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<LeaderboardArr> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<LeaderboardArr> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        // Repeats __DB_NAME as a literal, so a rename has to change both.
        return "LeaderboardArr";
    }

    @Override
    public Class<LeaderboardArr> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "LeaderboardArr";
    }

    @Override
    public int getEntityId() {
        // Repeats __ENTITY_ID as a literal; keep the two equal.
        return 6;
    }

    static final class LeaderboardArrIdGetter implements IdGetter<LeaderboardArr> {
        @Override
        public long getId(LeaderboardArr object) {
            // Reads the public id field directly, and the cursor writes the assigned id back into
            // that same field, so LeaderboardArr has to keep id accessible.
            return object.id;
        }
    }
}
