// Stand-in for ObjectBox, whose native library is not served for Arm: only the members this app uses.
package io.objectbox;

import android.util.Log;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.objectbox.query.QueryBuilder;

/**
 * The stored objects of one entity. put runs the generated cursor, which hands each property
 * value over under its property id; the row is kept as so handed over. Reads build a new object
 * for each row and set each property on the entity field the Property names (or pass them, in
 * property order, to a constructor taking all of them when there is no no-argument one).
 */
public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;
    private final Map<String, Field> fields = new HashMap<>();
    private Constructor<T> constructor;
    private boolean allPropertiesConstructor;
    private long cursorHandles;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    /** Stores the object; an id of 0 gets the next id, which the cursor sets on the object. */
    public long put(T entity) {
        store.checkOpen();
        synchronized (store.data) {
            Cursor<T> cursor = info.getCursorFactory()
                    .createCursor(new Transaction(store), ++cursorHandles, store);
            long id = cursor.put(entity);
            if (store.debugTransactions) Log.d(BoxStore.TAG, "put " + info.getEntityName() + " " + id);
            return id;
        }
    }

    public void put(Collection<T> entities) {
        synchronized (store.data) {
            for (T entity : entities) put(entity);
        }
    }

    /** The object stored under id, or null. */
    public T get(long id) {
        store.checkOpen();
        synchronized (store.data) {
            Map<Integer, Object> row = table().rows.get(id);
            return row != null ? read(id, row) : null;
        }
    }

    /** Every stored object, by id. */
    public List<T> getAll() {
        return internalFind(null, null, 0);
    }

    public void remove(T entity) {
        store.checkOpen();
        long id = info.getIdGetter().getId(entity);
        synchronized (store.data) {
            if (table().rows.remove(id) != null) {
                store.removeLinks(info.getEntityClass(), Collections.singletonList(id));
                if (store.debugTransactions) Log.d(BoxStore.TAG, "remove " + info.getEntityName() + " " + id);
            }
        }
    }

    public void removeAll() {
        store.checkOpen();
        synchronized (store.data) {
            BoxStore.Table table = table();
            store.removeLinks(info.getEntityClass(), new ArrayList<>(table.rows.keySet()));
            table.rows.clear();
            if (store.debugTransactions) Log.d(BoxStore.TAG, "remove all " + info.getEntityName());
        }
    }

    public QueryBuilder<T> query() {
        store.checkOpen();
        return new QueryBuilder<>(this);
    }

    /**
     * The objects, by id, whose stored value of each given property equals the given value (a
     * String, or a number compared as long; booleans are stored as 1 and 0). limit 0: all.
     * Used by Query.
     */
    public List<T> internalFind(Property<T>[] properties, Object[] values, int limit) {
        store.checkOpen();
        List<T> found = new ArrayList<>();
        synchronized (store.data) {
            for (Map.Entry<Long, Map<Integer, Object>> row : table().rows.entrySet()) {
                if (!matches(row.getKey(), row.getValue(), properties, values)) continue;
                found.add(read(row.getKey(), row.getValue()));
                if (limit > 0 && found.size() >= limit) break;
            }
        }
        return found;
    }

    /** Called by the generated cursor when its put is complete. */
    long storeRow(long key, Map<Integer, Object> row) {
        BoxStore.Table table = table();
        long id = key;
        if (id == 0) id = ++table.lastId;
        else if (id > table.lastId) table.lastId = id;
        table.rows.put(id, row);
        return id;
    }

    private BoxStore.Table table() {
        return store.data.table(info.getEntityClass());
    }

    private static boolean matches(long id, Map<Integer, Object> row, Property<?>[] properties, Object[] values) {
        if (properties == null) return true;
        for (int i = 0; i < properties.length; i++) {
            Object stored = properties[i].isId ? (Object) id : row.get(properties[i].id);
            Object wanted = values[i];
            if (wanted instanceof String) {
                if (!wanted.equals(stored)) return false;
            } else if (!(stored instanceof Number)
                    || ((Number) stored).longValue() != ((Number) wanted).longValue()) {
                return false;
            }
        }
        return true;
    }

    private T read(long id, Map<Integer, Object> row) {
        Property<T>[] properties = info.getAllProperties();
        try {
            if (constructor == null) findConstructor(properties);
            T entity;
            if (allPropertiesConstructor) {
                Class<?>[] types = constructor.getParameterTypes();
                Object[] args = new Object[properties.length];
                for (int i = 0; i < properties.length; i++) {
                    args[i] = convert(valueOf(properties[i], id, row), types[i]);
                }
                entity = constructor.newInstance(args);
            } else {
                entity = constructor.newInstance();
                for (Property<T> property : properties) {
                    Field field = field(property.name);
                    field.set(entity, convert(valueOf(property, id, row), field.getType()));
                }
            }
            // As the generated cursor's attachEntity does on put: ToMany fields reach the store
            // through it.
            Field boxStoreField = field("__boxStore");
            if (boxStoreField != null && boxStoreField.getType() == BoxStore.class) {
                boxStoreField.set(entity, store);
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + info.getEntityName() + " " + id, e);
        }
    }

    private static Object valueOf(Property<?> property, long id, Map<Integer, Object> row) {
        return property.isId ? (Object) id : row.get(property.id);
    }

    private void findConstructor(Property<T>[] properties) throws NoSuchMethodException {
        Class<T> entityClass = info.getEntityClass();
        for (Constructor<?> candidate : entityClass.getDeclaredConstructors()) {
            Class<?>[] types = candidate.getParameterTypes();
            if (types.length == 0) {
                use(candidate, false);
                return;
            }
        }
        for (Constructor<?> candidate : entityClass.getDeclaredConstructors()) {
            Class<?>[] types = candidate.getParameterTypes();
            if (types.length != properties.length) continue;
            boolean fits = true;
            for (int i = 0; i < types.length && fits; i++) {
                fits = wrap(types[i]) == wrap(properties[i].type);
            }
            if (fits) {
                use(candidate, true);
                return;
            }
        }
        throw new NoSuchMethodException(entityClass.getName()
                + " has neither a no-argument constructor nor one taking all properties in order");
    }

    @SuppressWarnings("unchecked")
    private void use(Constructor<?> candidate, boolean allProperties) {
        candidate.setAccessible(true);
        constructor = (Constructor<T>) candidate;
        allPropertiesConstructor = allProperties;
    }

    /** The entity field of that name, or null (only for "__boxStore", which is optional). */
    private Field field(String name) throws NoSuchFieldException {
        if (fields.containsKey(name)) return fields.get(name);
        Field found = null;
        for (Class<?> c = info.getEntityClass(); c != null && found == null; c = c.getSuperclass()) {
            try {
                found = c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        if (found == null && !name.equals("__boxStore")) {
            throw new NoSuchFieldException(info.getEntityClass().getName() + "." + name);
        }
        if (found != null) found.setAccessible(true);
        fields.put(name, found);
        return found;
    }

    /** A stored value (String, byte[], Integer, Long, Float, Double or null) as the given type. */
    private static Object convert(Object value, Class<?> type) {
        if (value == null) return type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0) : null;
        Class<?> wrapped = wrap(type);
        if (!(value instanceof Number) || wrapped.isInstance(value)) return value;
        Number number = (Number) value;
        if (wrapped == Long.class) return number.longValue();
        if (wrapped == Integer.class) return number.intValue();
        if (wrapped == Boolean.class) return number.longValue() != 0;
        if (wrapped == Short.class) return number.shortValue();
        if (wrapped == Byte.class) return number.byteValue();
        if (wrapped == Float.class) return number.floatValue();
        if (wrapped == Double.class) return number.doubleValue();
        if (wrapped == Character.class) return (char) number.intValue();
        return value;
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) return type;
        return Array.get(Array.newInstance(type, 1), 0).getClass();
    }
}
