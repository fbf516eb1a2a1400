/*
 * Describes the BoxSimpleInfoData entity to ObjectBox: its table name, entity id 9, the three
 * properties id, uid and data, the cursor factory and the id getter. Static fields initialize in
 * textual order, so __INSTANCE must stay above the Property fields that take it as their owner,
 * and those properties must stay above __ALL_PROPERTIES. BoxSimpleInfoDataCursor reads __ID_GETTER
 * and the property ids from here.
 */
package com.live.base.bean.BoxData;

public final class BoxSimpleInfoData_ implements io.objectbox.EntityInfo<BoxSimpleInfoData> {

    public static final String __DB_NAME = "BoxSimpleInfoData";
    public static final int __ENTITY_ID = 9;
    public static final String __ENTITY_NAME = "BoxSimpleInfoData";
    public static final Class<BoxSimpleInfoData> __ENTITY_CLASS = BoxSimpleInfoData.class;
    public static final io.objectbox.internal.CursorFactory<BoxSimpleInfoData> __CURSOR_FACTORY = new BoxSimpleInfoDataCursor.Factory();
    static final BoxSimpleInfoDataIdGetter __ID_GETTER = new BoxSimpleInfoDataIdGetter();
    public static final BoxSimpleInfoData_ __INSTANCE = new BoxSimpleInfoData_();

    /**
     * The arguments are owner, ordinal, property id, type, name, an id flag and the database name.
     * Only id sets the flag, which marks it as the entity's id property that __ID_PROPERTY points
     * to.
     */
    public static final io.objectbox.Property<BoxSimpleInfoData> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final io.objectbox.Property<BoxSimpleInfoData> uid = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "uid");
    public static final io.objectbox.Property<BoxSimpleInfoData> data = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "data");

    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<BoxSimpleInfoData>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            uid,
            data
    };
    public static final io.objectbox.Property<BoxSimpleInfoData> __ID_PROPERTY = id;

    @Override
    public io.objectbox.Property<BoxSimpleInfoData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.internal.CursorFactory<BoxSimpleInfoData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public io.objectbox.internal.IdGetter<BoxSimpleInfoData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Class<BoxSimpleInfoData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        // Returns the literal 9 rather than __ENTITY_ID, so both must be changed together.
        return 9;
    }

    @Override
    public io.objectbox.Property<BoxSimpleInfoData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getEntityName() {
        return "BoxSimpleInfoData";
    }

    @Override
    public String getDbName() {
        return "BoxSimpleInfoData";
    }

    static final class BoxSimpleInfoDataIdGetter implements io.objectbox.internal.IdGetter<BoxSimpleInfoData> {
        @Override
        public long getId(BoxSimpleInfoData object) {
            return object.getId();
        }
    }
}
