/*
 * Stores Gift objects through two native collect calls: the first carries the four string
 * properties, the second the four int properties plus the entity id and finishes the put. The id
 * the store returns is written back through setId. Property ids and the id getter come from Gift_,
 * and Factory builds a cursor for each transaction.
 */
package com.live.base.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "Gift"
 */
public final class GiftCursor extends Cursor<Gift> {
    public GiftCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Gift_.__INSTANCE, boxStore);
    }

    private static final Gift_.GiftIdGetter ID_GETTER = Gift_.__ID_GETTER;

    private static final int __ID_uid = Gift_.uid.id;
    private static final int __ID_name = Gift_.name.id;
    private static final int __ID_diamonds = Gift_.diamonds.id;
    private static final int __ID_icon = Gift_.icon.id;
    private static final int __ID_quantity = Gift_.quantity.id;
    private static final int __ID_message = Gift_.message.id;
    private static final int __ID_gid = Gift_.gid.id;
    private static final int __ID_animEffectUrl = Gift_.animEffectUrl.id;

    @Override
    public final long getId(Gift entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its BoxStore and returns its ID.<br/>
     * The ID is written back to the object's id property.
     */
    @Override
    public final long put(Gift entity) {
        String name = entity.getName();
        // Each null string is sent with property id 0 so its slot is skipped; a Gift with no icon,
        // for example, passes 0 and null in the second string pair.
        int __id3 = name != null ? __ID_name : 0;
        String icon = entity.getIcon();
        int __id5 = icon != null ? __ID_icon : 0;
        String message = entity.getMessage();
        int __id7 = message != null ? __ID_message : 0;
        String animEffectUrl = entity.getAnimEffectUrl();
        int __id9 = animEffectUrl != null ? __ID_animEffectUrl : 0;
        // String properties start the put, the numeric ones complete it
        collect400000(cursor, 0, 1,
            __id3, name, __id5, icon, __id7, message, __id9, animEffectUrl);
        // The first call used flag 1 and key 0, opening the object without an id; this one uses
        // flag 2 to complete it with the entity's id, so the two calls must stay together and in
        // this order. Int values ride in long slots, and an id of 0 lets the store assign a new
        // one.
        long __assignedValue = collect004000(cursor, entity.getId(), 2,
            __ID_uid, entity.getUid(), __ID_diamonds, entity.getDiamonds(), __ID_quantity, entity.getQuantity(), __ID_gid, entity.getGid());
        // The id is written back before returning, so the same object put again carries its stored
        // id instead of 0.
        entity.setId(__assignedValue);
        return __assignedValue;
    }

    static final class Factory implements CursorFactory<Gift> {
        @Override
        public Cursor<Gift> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new GiftCursor(tx, cursor, boxStore);
        }
    }
}
