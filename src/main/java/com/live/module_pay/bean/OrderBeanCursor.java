/*
 * Writes OrderBean objects to ObjectBox. put pairs each property id taken from OrderBean_ with its
 * value in a single collect313311 call, then stores the returned id on the entity. OrderBean_
 * hands out the nested Factory as its cursor factory.
 */
package com.live.module_pay.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "OrderBean".
 */
public final class OrderBeanCursor extends Cursor<OrderBean> {
    private static final OrderBean_.OrderBeanIdGetter ID_GETTER = OrderBean_.__ID_GETTER;

    /**
     * The ids are read once, from the third Property argument in OrderBean_, so they run from 2 to
     * 8.
     */
    private static final int __ID_oid = com.live.module_pay.bean.OrderBean_.oid.id;
    private static final int __ID_creationTime = OrderBean_.creationTime.id;
    private static final int __ID_type = com.live.module_pay.bean.OrderBean_.type.id;
    private static final int __ID_productId = com.live.module_pay.bean.OrderBean_.productId.id;
    private static final int __ID_price = com.live.module_pay.bean.OrderBean_.price.id;
    private static final int __ID_currency = OrderBean_.currency.id;
    private static final int __ID_channelType = com.live.module_pay.bean.OrderBean_.channelType.id;

    public OrderBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OrderBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(OrderBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database and returns its ID.
     */
    @Override
    public final long put(OrderBean entity) {
        String productId = entity.getProductId();
        // A null string passes 0 in its slot instead of the property id, together with the null
        // value.
        int __id5 = productId != null ? __ID_productId : 0;
        String currency = entity.getCurrency();
        int __id7 = currency != null ? __ID_currency : 0;
        String channelType = entity.getChannelType();
        int __id8 = channelType != null ? __ID_channelType : 0;

        // The slots come in pairs: three string slots, then an unused fourth slot given as 0 and
        // null, then the longs oid, creationTime and price. After those comes type in an int slot,
        // and the remaining slots are zeroed.
        long id = collect313311(cursor, entity.getId(), 3,
                __id5, productId, __id7, currency, __id8, channelType,
                0, null, __ID_oid, entity.getOid(), __ID_creationTime, entity.getCreationTime(),
                __ID_price, entity.getPrice(), __ID_type, entity.getType(), 0, 0, 0, 0, 0, 0, 0, 0);
        // The id from the store is written back, so the caller's object carries the id it was
        // saved under.
        entity.setId(id);
        return id;
    }

    /**
     * OrderBean_.__CURSOR_FACTORY holds the one instance of this factory.
     */
    static final class Factory implements CursorFactory<OrderBean> {
        @Override
        public Cursor<OrderBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OrderBeanCursor(tx, cursor, boxStore);
        }
    }
}
