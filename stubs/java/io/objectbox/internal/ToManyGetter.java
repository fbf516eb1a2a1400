// Stand-in for ObjectBox, whose native library is not served for Arm: only the members this app uses.
package io.objectbox.internal;

import java.util.List;

/** Reads the list field that holds one to-many relation of a source entity. */
public interface ToManyGetter<SOURCE> {
    List<?> getToMany(SOURCE entity);
}
