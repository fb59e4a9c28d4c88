/*
 * Writes UniversityModle objects through ObjectBox. The Factory builds a cursor from the
 * transaction and native handle it receives. put packs the entity's single string into one collect
 * call and copies the returned id back onto the entity.
 */
package com.evrolio.zxx.modle.foundation;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "UniversityModle".
 */
public final class UniversityModleCursor extends Cursor<UniversityModle> {

    private final static UniversityModle_.UniversityModleIdGetter ID_GETTER = UniversityModle_.__ID_GETTER;
    /**
     * Cached once so each put can tag the string slot with the name property's id.
     */
    private final static int __ID_name = UniversityModle_.name.id;

    public UniversityModleCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UniversityModle_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(UniversityModle entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(UniversityModle entity) {
        String name = entity.name;
        // A null name gets property id 0, so no name value is passed in the call below.
        int nameId = name != null ? __ID_name : 0;

        // flags 3: first and complete put
        long id = collect313311(
                cursor,
                entity.id,
                3,
                nameId, name, 0, null, 0, null, 0, null,
                0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);

        // Copying the id back makes a later put of the same object update it instead of adding
        // another; for a new object this replaces 0 with the assigned id.
        entity.id = id;
        return id;
    }

    static final class Factory implements CursorFactory<UniversityModle> {
        @Override
        public Cursor<UniversityModle> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UniversityModleCursor(tx, cursor, boxStore);
        }
    }
}
