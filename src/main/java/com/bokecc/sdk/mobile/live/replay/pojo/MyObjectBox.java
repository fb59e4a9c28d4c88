/*
 * Builds the schema for ReplayDrawData as ObjectBox model bytes and hands them to a new
 * BoxStoreBuilder, together with ReplayDrawData_.__INSTANCE, for ObjectBox.init to finish. The
 * model has one entity with id 1 and five properties with ids 1 to 5. These use the same names and
 * order as the Property fields in ReplayDrawData_, so any change to one side must be mirrored in
 * the other.
 */
package com.bokecc.sdk.mobile.live.replay.pojo;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(ReplayDrawData_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last-entity and last-property markers repeat the uid of the entity and of drawData,
        // the highest-numbered property. Index and relation markers are zero because no index or
        // relation is declared.
        modelBuilder.lastEntityId(1, 6797479945688903554L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ReplayDrawData");
        entityBuilder.id(1, 6797479945688903554L).lastPropertyId(5, 7764515857770397452L);
        entityBuilder.flags(1);
        {
            ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
            propertyBuilder.id(1, 7111088798202761003L).flags(5);
        }
        {
            ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property("time", 5);
            propertyBuilder.id(2, 2124276269045488134L).flags(4);
        }
        {
            ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property("data", 9);
            propertyBuilder.id(3, 2487632263354791134L);
        }
        {
            ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property("pageNum", 5);
            propertyBuilder.id(4, 2442631525512051569L).flags(4);
        }
        {
            ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property("drawData", 9);
            propertyBuilder.id(5, 7764515857770397452L);
        }
        entityBuilder.entityDone();
        return modelBuilder.build();
    }
}
