/*
 * Describes the ReportInfoData entity to ObjectBox: its table name, entity id 10, the id and uid
 * properties, the cursor factory and the id getter. Static fields initialize top to bottom, so
 * __INSTANCE has to be created before the Property fields that reference it, and those before
 * __ALL_PROPERTIES, or they would capture null.
 */
package com.live.base.bean.BoxData;

public final class ReportInfoData_ implements io.objectbox.EntityInfo<ReportInfoData> {

    public static final String __DB_NAME = "ReportInfoData";
    public static final int __ENTITY_ID = 10;
    public static final String __ENTITY_NAME = "ReportInfoData";
    public static final Class<ReportInfoData> __ENTITY_CLASS = ReportInfoData.class;
    public static final io.objectbox.internal.CursorFactory<ReportInfoData> __CURSOR_FACTORY = new ReportInfoDataCursor.Factory();
    static final ReportInfoDataIdGetter __ID_GETTER = new ReportInfoDataIdGetter();
    public static final ReportInfoData_ __INSTANCE = new ReportInfoData_();

    /**
     * The constructor arguments are owner, ordinal, property id, type, name, an id flag and the
     * database name. The flag is set only here, so id is the property returned by getIdProperty.
     */
    public static final io.objectbox.Property<ReportInfoData> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final io.objectbox.Property<ReportInfoData> uid = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "uid");

    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<ReportInfoData>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            uid
    };
    public static final io.objectbox.Property<ReportInfoData> __ID_PROPERTY = id;

    @Override
    public io.objectbox.Property<ReportInfoData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.internal.CursorFactory<ReportInfoData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public io.objectbox.internal.IdGetter<ReportInfoData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Class<ReportInfoData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        // The literal 10 duplicates __ENTITY_ID, so the two must stay equal.
        return 10;
    }

    @Override
    public io.objectbox.Property<ReportInfoData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getEntityName() {
        return "ReportInfoData";
    }

    @Override
    public String getDbName() {
        return "ReportInfoData";
    }

    static final class ReportInfoDataIdGetter implements io.objectbox.internal.IdGetter<ReportInfoData> {
        @Override
        public long getId(ReportInfoData object) {
            // ReportInfoDataCursor.getId calls this to read the key from an object.
            return object.getId();
        }
    }
}
