// Stand-in for ObjectBox, whose native library is not served for Arm: only the members this app uses.
package io.objectbox.query;

import java.util.List;

import io.objectbox.Box;
import io.objectbox.Property;

/** A built query; each call reads the box as it is then. Results are in id order. */
public class Query<T> {
    private final Box<T> box;
    private final Property<T>[] properties;
    private final Object[] values;

    Query(Box<T> box, Property<T>[] properties, Object[] values) {
        this.box = box;
        this.properties = properties;
        this.values = values;
    }

    public List<T> find() {
        return box.internalFind(properties, values, 0);
    }

    /** The matching object with the lowest id, or null. */
    public T findFirst() {
        List<T> found = box.internalFind(properties, values, 1);
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return box.internalFind(properties, values, 0).size();
    }
}
