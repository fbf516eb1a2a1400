// Stand-in for ObjectBox, whose native library is not served for Arm: only the members this app uses.
package io.objectbox.relation;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import io.objectbox.Box;
import io.objectbox.BoxStore;

/**
 * The list held in a to-many relation field of an entity. Of a stored object (one that has its
 * store, set in its "__boxStore" field, and an id) it loads the linked targets on first use;
 * changes made to it are written when the object is put again.
 */
public class ToMany<TARGET> extends AbstractList<TARGET> implements Serializable {
    private static final long serialVersionUID = 1L;

    private final transient Object entity;
    private final transient RelationInfo<Object, TARGET> relationInfo;
    private final ArrayList<TARGET> targets = new ArrayList<>();
    /** Loaded from the store or written to it; until then the list holds only local changes. */
    private transient boolean resolved;
    private transient boolean changed;

    @SuppressWarnings("unchecked")
    public ToMany(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        this.entity = sourceEntity;
        this.relationInfo = (RelationInfo<Object, TARGET>) relationInfo;
    }

    @Override
    public TARGET get(int index) {
        ensureLoaded();
        return targets.get(index);
    }

    @Override
    public int size() {
        ensureLoaded();
        return targets.size();
    }

    @Override
    public TARGET set(int index, TARGET element) {
        ensureLoaded();
        changed = true;
        return targets.set(index, element);
    }

    @Override
    public void add(int index, TARGET element) {
        ensureLoaded();
        changed = true;
        modCount++;
        targets.add(index, element);
    }

    @Override
    public TARGET remove(int index) {
        ensureLoaded();
        changed = true;
        modCount++;
        return targets.remove(index);
    }

    /**
     * Called by the source's cursor after the source is stored: puts the targets not stored yet,
     * then links the source to exactly the targets in this list. Nothing happens when the list was
     * not changed (so a stored object put again keeps its links).
     */
    public void internalApplyToDb(BoxStore store) {
        if (!changed || entity == null) return;
        long sourceId = relationInfo.sourceInfo.getIdGetter().getId(entity);
        Box<TARGET> box = store.boxFor(relationInfo.targetInfo.getEntityClass());
        long[] ids = new long[targets.size()];
        for (int i = 0; i < ids.length; i++) {
            TARGET target = targets.get(i);
            long id = relationInfo.targetInfo.getIdGetter().getId(target);
            if (id == 0 || box.get(id) == null) id = box.put(target);
            ids[i] = id;
        }
        store.internalSetRelationTargetIds(relationInfo.sourceInfo.getEntityClass(),
                relationInfo.relationId, sourceId, ids);
        resolved = true;
        changed = false;
    }

    private void ensureLoaded() {
        if (resolved || entity == null) return;
        BoxStore store = storeOf(entity);
        long sourceId = relationInfo.sourceInfo.getIdGetter().getId(entity);
        if (store == null || sourceId == 0) return;
        resolved = true;
        Box<TARGET> box = store.boxFor(relationInfo.targetInfo.getEntityClass());
        List<TARGET> loaded = new ArrayList<>();
        for (long id : store.internalRelationTargetIds(relationInfo.relationId, sourceId)) {
            TARGET target = box.get(id);
            if (target != null) loaded.add(target); // a removed target is no longer linked
        }
        loaded.addAll(targets);
        targets.clear();
        targets.addAll(loaded);
    }

    private static BoxStore storeOf(Object entity) {
        for (Class<?> c = entity.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("__boxStore");
                field.setAccessible(true);
                return (BoxStore) field.get(entity);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
