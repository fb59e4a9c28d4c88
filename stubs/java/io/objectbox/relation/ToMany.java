// Stand-in for ObjectBox (io.objectbox): its native library is not served for Arm Linux.
package io.objectbox.relation;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.internal.ReflectionCache;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 一对多（由目标实体的 ToOne 反向得到）。第一次用到时从库里读出目标实体；
 * 增删记下来，写入源实体时改写目标实体的 ToOne 并写入目标实体。
 */
public class ToMany<TARGET> extends AbstractList<TARGET> {
    private final Object entity;
    private final RelationInfo<Object, TARGET> relationInfo;
    private List<TARGET> entities;
    private final Map<TARGET, Boolean> entitiesAdded = new IdentityHashMap<>();
    private final Map<TARGET, Boolean> entitiesRemoved = new IdentityHashMap<>();

    @SuppressWarnings("unchecked")
    public ToMany(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        if (sourceEntity == null) throw new IllegalArgumentException("No source entity given (null)");
        if (relationInfo == null) throw new IllegalArgumentException("No relation info given (null)");
        this.entity = sourceEntity;
        this.relationInfo = (RelationInfo<Object, TARGET>) relationInfo;
    }

    private List<TARGET> ensureEntities() {
        if (entities == null) {
            long id = relationInfo.sourceInfo.getIdGetter().getId(entity);
            Object store = ReflectionCache.getBoxStore(entity);
            if (id == 0 || store == null) {
                entities = new ArrayList<>();
            } else {
                entities = ((BoxStore) store).boxFor(relationInfo.targetInfo.getEntityClass())
                        .internalGetBacklinkEntities(relationInfo.targetIdProperty, id);
            }
        }
        return entities;
    }

    @Override
    public TARGET get(int index) {
        return ensureEntities().get(index);
    }

    @Override
    public int size() {
        return ensureEntities().size();
    }

    @Override
    public void add(int index, TARGET element) {
        ensureEntities().add(index, element);
        modCount++;
        if (entitiesRemoved.remove(element) == null) entitiesAdded.put(element, Boolean.TRUE);
    }

    @Override
    public TARGET remove(int index) {
        TARGET removed = ensureEntities().remove(index);
        modCount++;
        if (entitiesAdded.remove(removed) == null) entitiesRemoved.put(removed, Boolean.TRUE);
        return removed;
    }

    @Override
    public TARGET set(int index, TARGET element) {
        TARGET old = remove(index);
        add(index, element);
        return old;
    }

    public boolean internalCheckApplyToDbRequired() {
        return !entitiesAdded.isEmpty() || !entitiesRemoved.isEmpty();
    }

    /** 源实体写入后调用：去掉的目标指回 0，加入的目标（按列表顺序）指向源实体，各自写入 */
    public void internalApplyToDb(Cursor<?> sourceCursor, Cursor<TARGET> targetCursor) {
        List<TARGET> added = new ArrayList<>();
        Map<TARGET, Boolean> seen = new IdentityHashMap<>();
        Set<Long> addedIds = new HashSet<>();
        for (TARGET target : ensureEntities()) {
            if (entitiesAdded.containsKey(target) && seen.put(target, Boolean.TRUE) == null) {
                added.add(target);
                addedIds.add(relationInfo.targetInfo.getIdGetter().getId(target));
            }
        }
        for (TARGET target : entitiesRemoved.keySet()) {
            long id = relationInfo.targetInfo.getIdGetter().getId(target);
            if (id == 0 || addedIds.contains(id)) continue;
            // Only relations backed by a ToOne on the target are written here; ObjectBox also
            // stores to-many relations without a backlink in its own relation data, which this
            // stub cannot hold.
            ToOne<Object> backlink = relationInfo.backlinkToOneGetter.getToOne(target);
            backlink.setTarget(null);
            targetCursor.put(target);
        }
        for (TARGET target : added) {
            ToOne<Object> backlink = relationInfo.backlinkToOneGetter.getToOne(target);
            backlink.setTarget(entity);
            targetCursor.put(target);
        }
        entitiesAdded.clear();
        entitiesRemoved.clear();
    }
}
