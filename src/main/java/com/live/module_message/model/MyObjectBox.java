/*
 * Builds the ObjectBox model for AnduRtmMessageContent, the single entity, and returns a
 * BoxStoreBuilder with its EntityInfo registered. getModel declares the entity and its last ids,
 * buildEntityAnduRtmMessageContent adds its nine properties, and builder wraps the resulting model
 * bytes.
 */
package com.live.module_message.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    private static void buildEntityAnduRtmMessageContent(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AnduRtmMessageContent");
        entityBuilder.id(1, 2118802173454128286L);
        // 9 equals the highest property id, the one given to request.
        entityBuilder.lastPropertyId(9, 444622297989171441L);
        entityBuilder.flags(1);
        // Property type codes line up with the Java types in AnduRtmMessageContent_: 6 for the
        // long id and time, 5 for the int type, and 9 for the strings.
        ModelBuilder.PropertyBuilder builder = entityBuilder.property("id", 6);
        builder.id(1, 3199283250383761722L);
        builder.flags(1);
        // Each short property id, 2 to 9 here, must equal the id used in AnduRtmMessageContent_.
        entityBuilder.property("messageID", 9).id(2, 3711454662956951937L);
        entityBuilder.property("image", 9).id(3, 2154291447101612000L);
        entityBuilder.property("event", 9).id(4, 2114466229324054344L);
        entityBuilder.property("content", 9).id(5, 2312611978604247306L);
        ModelBuilder.PropertyBuilder builder1 = entityBuilder.property("time", 6);
        builder1.id(6, 2496044558111104148L);
        builder1.flags(4);
        ModelBuilder.PropertyBuilder builder2 = entityBuilder.property("type", 5);
        builder2.id(7, 4964605741256421196L);
        builder2.flags(4);
        entityBuilder.property("isRongCloud", 9).id(8, 8807886895085621836L);
        entityBuilder.property("request", 9).id(9, 444622297989171441L);
        entityBuilder.entityDone();
    }

    public static BoxStoreBuilder builder() {
        final BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(AnduRtmMessageContent_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        modelBuilder.lastEntityId(1, 2118802173454128286L);
        // No index or relation ids are recorded because the entity declares none.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityAnduRtmMessageContent(modelBuilder);
        return modelBuilder.build();
    }
}
