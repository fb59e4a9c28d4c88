// Stand-in for ObjectBox (io.objectbox): its native library is not served for Arm Linux.
package io.objectbox.relation;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.internal.ReflectionCache;

/** 指向一个目标实体：存目标 id，用到时从目标盒子读出 */
public class ToOne<TARGET> {
    private final Object entity;
    private final RelationInfo<?, TARGET> relationInfo;
    private TARGET target;
    private long targetId;

    public ToOne(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        if (sourceEntity == null) throw new IllegalArgumentException("No source entity given (null)");
        if (relationInfo == null) throw new IllegalArgumentException("No relation info given (null)");
        this.entity = sourceEntity;
        this.relationInfo = relationInfo;
    }

    /** 目标实体；未关联到库的实体无法读出目标 */
    public TARGET getTarget() {
        long id = getTargetId();
        if (target != null || id == 0) return target;
        Object store = ReflectionCache.getBoxStore(entity);
        if (store == null) {
            // A detached source gives a plain IllegalStateException here, where ObjectBox throws
            // its DbDetachedException with this message.
            throw new IllegalStateException("Cannot resolve relation for detached entities, call box.attach(entity) beforehand.");
        }
        target = ((BoxStore) store).boxFor(relationInfo.targetInfo.getEntityClass()).get(id);
        return target;
    }

    public void setTarget(TARGET target) {
        this.target = target;
        this.targetId = target == null ? 0 : relationInfo.targetInfo.getIdGetter().getId(target);
    }

    public long getTargetId() {
        if (target != null) {
            long id = relationInfo.targetInfo.getIdGetter().getId(target);
            if (id != 0) targetId = id;
        }
        return targetId;
    }

    public void setTargetId(long targetId) {
        if (targetId != getTargetId()) target = null;
        this.targetId = targetId;
    }

    /** 目标是新实体（还没有 id）时，写入源实体前要先写入目标 */
    public boolean internalRequiresPutTarget() {
        return target != null && getTargetId() == 0;
    }

    public void internalPutTarget(Cursor<TARGET> targetCursor) {
        targetId = targetCursor.put(target);
    }
}
