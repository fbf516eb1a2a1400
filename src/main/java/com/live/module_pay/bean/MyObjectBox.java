package com.live.module_pay.bean;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Builds the ObjectBox model of this module and a store builder for it.
 */
public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        // The model bytes and OrderBean_.__INSTANCE registered here must agree on entity and
        // property ids.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(OrderBean_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // This is the same pair as the entity's id call below, and the 2 equals
        // OrderBean_.__ENTITY_ID, so change them together.
        modelBuilder.lastEntityId(2, 6203593146755741308L);
        modelBuilder.lastIndexId(0, 0);
        modelBuilder.lastRelationId(0, 0);
        buildEntityOrderBean(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityOrderBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OrderBean");
        entityBuilder.id(2, 6203593146755741308L);
        // This repeats channelType's pair, which has the highest property id, 8.
        entityBuilder.lastPropertyId(8, 6092486929991228253L);
        ModelBuilder.PropertyBuilder entityPropertyBuilder;
        // Each id index equals the third Property argument in OrderBean_. productId, currency and
        // channelType get no flags call, unlike the other properties.
        entityPropertyBuilder = entityBuilder.property("id", 6);
        entityPropertyBuilder.id(1, 6379982108788686878L);
        entityPropertyBuilder.flags(1);
        entityPropertyBuilder = entityBuilder.property("oid", 6);
        entityPropertyBuilder.id(2, 8944371314065312218L);
        entityPropertyBuilder.flags(4);
        entityPropertyBuilder = entityBuilder.property("creationTime", 6);
        entityPropertyBuilder.id(3, 7969948315744931941L);
        entityPropertyBuilder.flags(4);
        entityPropertyBuilder = entityBuilder.property("type", 5);
        entityPropertyBuilder.id(4, 2470040467388832655L);
        entityPropertyBuilder.flags(4);
        entityBuilder.property("productId", 9).id(5, 3902568523113022285L);
        entityPropertyBuilder = entityBuilder.property("price", 6);
        entityPropertyBuilder.id(6, 7129679232972340640L);
        entityPropertyBuilder.flags(4);
        entityBuilder.property("currency", 9).id(7, 7317347586471532205L);
        entityBuilder.property("channelType", 9).id(8, 6092486929991228253L);
        entityBuilder.entityDone();
    }
}
