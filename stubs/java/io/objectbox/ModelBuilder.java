// Stand-in for ObjectBox, whose native library is not served for Arm: only the members this app uses.
package io.objectbox;

import java.nio.charset.StandardCharsets;

/**
 * Writes down the model the generated MyObjectBox describes (entities, properties, relations, with
 * their ids and uids) as the bytes a BoxStoreBuilder is made from. Here the bytes are a line-wise
 * text: one "entity", "property" or "relation" line each, plus the "last...Id" lines.
 */
public class ModelBuilder {
    private final StringBuilder text = new StringBuilder();

    public ModelBuilder lastEntityId(int id, long uid) {
        return line("lastEntityId " + id + " " + uid);
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        return line("lastIndexId " + id + " " + uid);
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        return line("lastRelationId " + id + " " + uid);
    }

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    public byte[] build() {
        return text.toString().getBytes(StandardCharsets.UTF_8);
    }

    private ModelBuilder line(String line) {
        text.append(line).append('\n');
        return this;
    }

    public class EntityBuilder {
        private final String name;
        private int id;
        private long uid;
        private int flags;
        private String lastPropertyId = "0 0";
        private final StringBuilder body = new StringBuilder();
        private PropertyBuilder open;

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            this.id = id;
            this.uid = uid;
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            lastPropertyId = id + " " + uid;
            return this;
        }

        public EntityBuilder flags(int flags) {
            this.flags = flags;
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            closeProperty();
            open = new PropertyBuilder(name, type);
            return open;
        }

        public EntityBuilder relation(String name, int relationId, long relationUid,
                                      int targetEntityId, long targetEntityUid) {
            closeProperty();
            body.append("  relation ").append(name).append(' ').append(relationId).append(' ')
                    .append(relationUid).append(" -> ").append(targetEntityId).append(' ')
                    .append(targetEntityUid).append('\n');
            return this;
        }

        public ModelBuilder entityDone() {
            closeProperty();
            line("entity " + name + " " + id + " " + uid + " flags " + flags
                    + " lastPropertyId " + lastPropertyId);
            text.append(body);
            return ModelBuilder.this;
        }

        private void closeProperty() {
            if (open != null) {
                body.append("  property ").append(open.name).append(" type ").append(open.type)
                        .append(' ').append(open.id).append(' ').append(open.uid)
                        .append(" flags ").append(open.flags).append('\n');
                open = null;
            }
        }
    }

    public class PropertyBuilder {
        private final String name;
        private final int type;
        private int id;
        private long uid;
        private int flags;

        PropertyBuilder(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public PropertyBuilder id(int id, long uid) {
            this.id = id;
            this.uid = uid;
            return this;
        }

        public PropertyBuilder flags(int flags) {
            this.flags = flags;
            return this;
        }
    }
}
