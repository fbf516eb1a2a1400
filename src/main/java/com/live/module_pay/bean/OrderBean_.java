/*
 * Describes the OrderBean entity to ObjectBox: its names, entity id 2, a cursor factory, an id
 * getter and eight property descriptors. The EntityInfo getters return these static constants, and
 * OrderBeanCursor reads its property ids from the descriptors.
 */
package com.live.module_pay.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "OrderBean".
 */

public final class OrderBean_ implements EntityInfo<OrderBean> {

    // Constants for class and database names
    public static final Class<OrderBean> __ENTITY_CLASS = OrderBean.class;
    public static final String __DB_NAME = "OrderBean";
    /**
     * This value must equal the entity id given to OrderBean in MyObjectBox, which is also 2
     * there.
     */
    public static final int __ENTITY_ID = 2; 
    public static final String __ENTITY_NAME = "OrderBean";

    // Factory to create cursors
    public static final CursorFactory<OrderBean> __CURSOR_FACTORY = new OrderBeanCursor.Factory();

    // Bind ID property to its getter 
    
    static final OrderBeanIdGetter __ID_GETTER = new OrderBeanIdGetter();

    /**
     * OrderBeanCursor.getId reads the id through this getter by way of its ID_GETTER field.
     */
    static final class OrderBeanIdGetter implements IdGetter<OrderBean> {
        @Override
        public long getId(OrderBean entity) {
            return entity.getId();
        }
    }

    // Static property instances
    public static final OrderBean_ __INSTANCE = new OrderBean_();

    /**
     * The arguments are the position in __ALL_PROPERTIES (0 to 7), the property id (1 to 8,
     * matching MyObjectBox), the Java type and the name. The true marks id as the id property.
     * __INSTANCE is declared above these fields because static fields initialise top to bottom, so
     * each Property receives the built instance rather than null.
     */
    public static final Property<OrderBean> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<OrderBean> oid =
            new Property<>(__INSTANCE, 1, 2, long.class, "oid");

    public static final Property<OrderBean> creationTime =
            new Property<>(__INSTANCE, 2, 3, long.class, "creationTime");

    public static final Property<OrderBean> type =
            new Property<>(__INSTANCE, 3, 4, int.class, "type");

    /**
     * productId and the other String properties are the ones OrderBeanCursor.put sends with id 0
     * when their value is null.
     */
    public static final Property<OrderBean> productId =
            new Property<>(__INSTANCE, 4, 5, String.class, "productId");

    public static final Property<OrderBean> price =
            new Property<>(__INSTANCE, 5, 6, long.class, "price");

    public static final Property<OrderBean> currency =
            new Property<>(__INSTANCE, 6, 7, String.class, "currency");

    public static final Property<OrderBean> channelType =
            new Property<>(__INSTANCE, 7, 8, String.class, "channelType");
            

    /**
     * The array order must follow the first Property argument, from id at 0 through channelType at
     * 7.
     */
    @SuppressWarnings("unchecked")
    public static final Property<OrderBean>[] __ALL_PROPERTIES = new Property[]{
        id,
        oid,
        creationTime,
        type,
        productId,
        price,
        currency,
        channelType,
    };
    
    /**
     * getIdProperty returns this field, which is the same object as id.
     */
    public static final Property<OrderBean> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<OrderBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<OrderBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<OrderBean> getIdGetter() {
        return __ID_GETTER;
    }
    
    @Override
    public Property<OrderBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<OrderBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    
}
