// Stand-in for ObjectBox (io.objectbox): its native library is not served for Arm Linux.
package io.objectbox;

import java.nio.charset.StandardCharsets;

/**
 * 生成的 MyObjectBox 用来描述数据库模型。build() 给出模型的字节（这里是每行一项的文本：
 * "E 名称 实体id" / "P 名称 属性id 类型"），BoxStore 打开时用它核对各实体的 *_ 类。
 */
public class ModelBuilder {
    private final StringBuilder model = new StringBuilder();

    /**
     * The last-id calls, flags, index ids and every uid are ignored here, whereas ObjectBox writes
     * them into its binary model to track schema changes.
     */
    public ModelBuilder lastEntityId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        return this;
    }

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    public byte[] build() {
        return model.toString().getBytes(StandardCharsets.UTF_8);
    }

    public class EntityBuilder {
        private final String name;
        private final StringBuilder properties = new StringBuilder();
        private int id;

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            this.id = id;
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        public EntityBuilder flags(int flags) {
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            return new PropertyBuilder(this, name, type);
        }

        public PropertyBuilder property(String name, String targetEntityName, String virtualTarget, int type) {
            return new PropertyBuilder(this, name, type);
        }

        public ModelBuilder entityDone() {
            model.append("E ").append(name).append(' ').append(id).append('\n').append(properties);
            return ModelBuilder.this;
        }
    }

    public class PropertyBuilder {
        private final EntityBuilder entity;
        private final String name;
        private final int type;

        PropertyBuilder(EntityBuilder entity, String name, int type) {
            this.entity = entity;
            this.name = name;
            this.type = type;
        }

        public PropertyBuilder id(int id, long uid) {
            entity.properties.append("P ").append(name).append(' ').append(id).append(' ').append(type).append('\n');
            return this;
        }

        public PropertyBuilder flags(int flags) {
            return this;
        }

        public PropertyBuilder indexId(int id, long uid) {
            return this;
        }
    }
}
