// Stand-in for ObjectBox, whose native library is not served for Arm: only the members this app uses.
package io.objectbox.query;

import java.util.ArrayList;
import java.util.List;

import io.objectbox.Box;
import io.objectbox.Property;

/** Collects "property equals value" conditions, all of which a found object must meet. */
public class QueryBuilder<T> {
    private final Box<T> box;
    private final List<Property<T>> properties = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    /** Case-sensitive. */
    public QueryBuilder<T> equal(Property<T> property, String value) {
        if (value == null) throw new IllegalArgumentException("value may not be null");
        return condition(property, value);
    }

    /** For integer and boolean (1 or 0) properties. */
    public QueryBuilder<T> equal(Property<T> property, long value) {
        return condition(property, value);
    }

    @SuppressWarnings("unchecked")
    public Query<T> build() {
        return new Query<>(box, properties.toArray(new Property[0]), values.toArray());
    }

    private QueryBuilder<T> condition(Property<T> property, Object value) {
        properties.add(property);
        values.add(value);
        return this;
    }
}
