// Stand-in for ObjectBox, whose native library is not served for Arm: only the members this app uses.
package io.objectbox;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.objectbox.relation.ToMany;

/**
 * Base of the generated XCursor classes. Their put hands the entity's values over in one or more
 * collect calls, each value with its property id (id 0: no value, skipped). The first call carries
 * PUT_FLAG_FIRST and starts the row; the one carrying PUT_FLAG_COMPLETE also carries the entity's
 * id (0 for a new object), stores the row and returns the id the object is stored under.
 * The digits of each collect name count its String, byte[], long, int, float and double slots.
 */
public abstract class Cursor<T> {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 2;

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    private Map<Integer, Object> row;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    protected long collect400000(long cursor, long keyIfComplete, int flags,
                                 int idStr1, String valueStr1, int idStr2, String valueStr2,
                                 int idStr3, String valueStr3, int idStr4, String valueStr4) {
        start(flags);
        value(idStr1, valueStr1);
        value(idStr2, valueStr2);
        value(idStr3, valueStr3);
        value(idStr4, valueStr4);
        return finish(keyIfComplete, flags);
    }

    protected long collect004000(long cursor, long keyIfComplete, int flags,
                                 int idLong1, long valueLong1, int idLong2, long valueLong2,
                                 int idLong3, long valueLong3, int idLong4, long valueLong4) {
        start(flags);
        value(idLong1, valueLong1);
        value(idLong2, valueLong2);
        value(idLong3, valueLong3);
        value(idLong4, valueLong4);
        return finish(keyIfComplete, flags);
    }

    protected long collect313311(long cursor, long keyIfComplete, int flags,
                                 int idStr1, String valueStr1, int idStr2, String valueStr2,
                                 int idStr3, String valueStr3, int idBytes1, byte[] valueBytes1,
                                 int idLong1, long valueLong1, int idLong2, long valueLong2,
                                 int idLong3, long valueLong3,
                                 int idInt1, int valueInt1, int idInt2, int valueInt2,
                                 int idInt3, int valueInt3,
                                 int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        start(flags);
        value(idStr1, valueStr1);
        value(idStr2, valueStr2);
        value(idStr3, valueStr3);
        value(idBytes1, valueBytes1 != null ? valueBytes1.clone() : null);
        value(idLong1, valueLong1);
        value(idLong2, valueLong2);
        value(idLong3, valueLong3);
        value(idInt1, valueInt1);
        value(idInt2, valueInt2);
        value(idInt3, valueInt3);
        value(idFloat1, valueFloat1);
        value(idDouble1, valueDouble1);
        return finish(keyIfComplete, flags);
    }

    /**
     * Writes the pending changes of a to-many relation of the object just put (its targets that
     * are not stored yet are put first). A plain list in a relation field is not a relation and
     * is not written.
     */
    protected <TARGET> void checkApplyToManyToDb(List<TARGET> toMany, Class<TARGET> targetClass) {
        if (toMany instanceof ToMany) {
            ((ToMany<TARGET>) toMany).internalApplyToDb(boxStoreForEntities);
        }
    }

    private void start(int flags) {
        if ((flags & PUT_FLAG_FIRST) != 0 || row == null) row = new HashMap<>();
    }

    private void value(int propertyId, Object value) {
        if (propertyId != 0) row.put(propertyId, value);
    }

    private long finish(long key, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) return 0;
        Map<Integer, Object> complete = row;
        row = null;
        return boxStoreForEntities.boxFor(entityInfo.getEntityClass()).storeRow(key, complete);
    }
}
