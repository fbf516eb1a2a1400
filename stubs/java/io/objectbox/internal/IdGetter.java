// Stand-in for ObjectBox, whose native library is not served for Arm: only the members this app uses.
package io.objectbox.internal;

/** Reads an entity's id; 0 stands for an object that was never stored. */
public interface IdGetter<T> {
    long getId(T entity);
}
