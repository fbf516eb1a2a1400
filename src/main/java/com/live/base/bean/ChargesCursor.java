/*
 * Writes Charges objects into the store in one native call: put reads each field, hands the values
 * to ObjectBox in typed slots and stores the returned id on the entity. Charges_ supplies the
 * property ids and the id getter, and Factory builds a cursor for each transaction.
 */
package com.live.base.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "Charges"
 */
public final class ChargesCursor extends Cursor<Charges> {
    public ChargesCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Charges_.__INSTANCE, boxStore);
    }

    private static final Charges_.ChargesIdGetter ID_GETTER = Charges_.__ID_GETTER;

    /**
     * Property ids copied from Charges_ once at class load; each tells the native side which
     * stored field a value fills.
     */
    private static final int __ID_uid = Charges_.uid.id;
    private static final int __ID_name = Charges_.name.id;
    private static final int __ID_value = Charges_.value.id;
    private static final int __ID_disabled = Charges_.disabled.id;

    @Override
    public final long getId(Charges entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its BoxStore and returns its ID.<br/>
     * The ID is written back to the object's id property.
     */
    @Override
    public final long put(Charges entity) {
        String name = entity.getName();
        // A null name is sent with property id 0, which leaves that slot unused instead of storing
        // a null string; value follows the same rule.
        int __id3 = name != null ? __ID_name : 0;
        String value = entity.getValue();
        int __id4 = value != null ? __ID_value : 0;
        // Flags 3 mark the call as both first and complete, so the whole object goes in at once,
        // and the returned id, a new one when entity.id is 0, is assigned to entity.id and
        // returned. uid and disabled travel in long slots, disabled as 1 or 0, and the remaining
        // pairs with id 0 fill unused slots.
        return entity.id = collect313311(cursor, entity.id, 3,
            __id3, name, __id4, value, 0, null, 0, null,
            __ID_uid, entity.getUid(), __ID_disabled, entity.isDisabled() ? 1L : 0L, 0, 0L,
            0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    }

    static final class Factory implements CursorFactory<Charges> {
        @Override
        public Cursor<Charges> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ChargesCursor(tx, cursor, boxStore);
        }
    }
}
