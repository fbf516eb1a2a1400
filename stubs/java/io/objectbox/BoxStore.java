// Stand-in for ObjectBox, whose native library is not served for Arm: only the members this app uses.
package io.objectbox;

import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * An in-memory store. Its data belongs to its database directory, as a database file would: a
 * store built again for the same directory in the same process (the app object being created
 * once more, as in tests) sees what was put before, and a store for a directory that is gone
 * (a fresh files directory) starts empty. Nothing is written to disk but the directory itself.
 */
public class BoxStore implements Closeable {
    static final String TAG = "Box";

    /** The data of each database directory opened in this process, by absolute path. */
    private static final Map<String, Data> DATABASES = new HashMap<>();

    /** One row per stored object: property id to the value the generated cursor put. */
    static final class Table {
        final TreeMap<Long, Map<Integer, Object>> rows = new TreeMap<>();
        long lastId;
    }

    /** The tables of one database and its to-many links (relation id, source id, target ids). */
    static final class Data {
        final Map<Class<?>, Table> tables = new HashMap<>();
        final Map<Integer, Map<Long, long[]>> links = new HashMap<>();
        final Map<Integer, Class<?>> linkSources = new HashMap<>();

        Table table(Class<?> entityClass) {
            Table table = tables.get(entityClass);
            if (table == null) {
                table = new Table();
                tables.put(entityClass, table);
            }
            return table;
        }
    }

    final Data data;
    final boolean debugTransactions;
    final boolean debugRelations;
    private final File directory;
    private final Map<Class<?>, EntityInfo<?>> entities;
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private volatile boolean closed;

    BoxStore(BoxStoreBuilder builder) {
        directory = new File(builder.baseDirectory, builder.name);
        entities = new HashMap<>(builder.entities);
        debugTransactions = builder.debugTransactions;
        debugRelations = builder.debugRelations;
        String path = directory.getAbsolutePath();
        synchronized (DATABASES) {
            if (!directory.isDirectory()) DATABASES.remove(path);
            if (!directory.isDirectory() && !directory.mkdirs()) {
                throw new IllegalStateException("Could not create directory: " + path);
            }
            Data existing = DATABASES.get(path);
            if (existing == null) {
                existing = new Data();
                DATABASES.put(path, existing);
            }
            data = existing;
        }
    }

    public static String getVersion() {
        return "2.9.1";
    }

    public static String getVersionNative() {
        return "in-memory stand-in (no native library)";
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        checkOpen();
        synchronized (boxes) {
            Box<T> box = (Box<T>) boxes.get(entityClass);
            if (box == null) {
                EntityInfo<T> info = (EntityInfo<T>) entities.get(entityClass);
                if (info == null) {
                    throw new IllegalArgumentException(entityClass + " is not a known entity");
                }
                box = new Box<>(this, info);
                boxes.put(entityClass, box);
            }
            return box;
        }
    }

    /** The data stays with the directory; a store built for it again finds it. */
    @Override
    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    void checkOpen() {
        if (closed) throw new IllegalStateException("Store is closed: " + directory);
    }

    /** The targets linked from one source object by a to-many relation (read by ToMany). */
    public long[] internalRelationTargetIds(int relationId, long sourceId) {
        synchronized (data) {
            Map<Long, long[]> links = data.links.get(relationId);
            long[] ids = links != null ? links.get(sourceId) : null;
            if (debugRelations) {
                Log.d(TAG, "relation " + relationId + " of " + sourceId + ": "
                        + (ids != null ? ids.length : 0) + " targets");
            }
            return ids != null ? ids.clone() : new long[0];
        }
    }

    /** Replaces the targets linked from one source object (written by ToMany on put). */
    public void internalSetRelationTargetIds(Class<?> sourceClass, int relationId, long sourceId,
                                             long[] targetIds) {
        synchronized (data) {
            Map<Long, long[]> links = data.links.get(relationId);
            if (links == null) {
                links = new HashMap<>();
                data.links.put(relationId, links);
            }
            links.put(sourceId, targetIds.clone());
            data.linkSources.put(relationId, sourceClass);
            if (debugRelations) {
                Log.d(TAG, "relation " + relationId + " of " + sourceId + " set to "
                        + targetIds.length + " targets");
            }
        }
    }

    /** Drops the links of removed source objects. */
    void removeLinks(Class<?> sourceClass, Iterable<Long> sourceIds) {
        for (Map.Entry<Integer, Class<?>> entry : data.linkSources.entrySet()) {
            if (entry.getValue() != sourceClass) continue;
            Map<Long, long[]> links = data.links.get(entry.getKey());
            for (Long id : sourceIds) links.remove(id);
        }
    }
}
