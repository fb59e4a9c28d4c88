/*
 * Writes ExamQuestionModle objects into an ObjectBox store, using the property ids published by
 * ExamQuestionModle_. put reads the id, paperId and userAnswer fields directly and sends them in
 * one collect call, then assigns the id returned by the store back to the entity. The nested
 * Factory is what ExamQuestionModle_ hands to ObjectBox to create cursors for a transaction.
 */
package com.evrolio.zxx.modle.exam.question;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ExamQuestionModleCursor extends Cursor<ExamQuestionModle> {
    private static final ExamQuestionModle_.ExamQuestionModleIdGetter ID_GETTER = ExamQuestionModle_.__ID_GETTER;

    private static final int __ID_paperId = ExamQuestionModle_.paperId.id;
    private static final int __ID_userAnswer = ExamQuestionModle_.userAnswer.id;

    public ExamQuestionModleCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor,ExamQuestionModle_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ExamQuestionModle entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ExamQuestionModle entity) {
        String userAnswer = entity.userAnswer;
        // When userAnswer is null, 0 is passed in place of its property id, together with the null
        // value.
        int __id3 = userAnswer != null ? __ID_userAnswer : 0;
        return entity.id = collect313311(this.cursor, entity.id, 3, __id3, userAnswer, 0, null, 0, null, 0, null, __ID_paperId, entity.paperId, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    }

    static final class Factory implements CursorFactory<ExamQuestionModle> {
        @Override
        public Cursor<ExamQuestionModle> createCursor(Transaction tx,
                                                        long cursor,
                                                        BoxStore boxStore) {
            return new ExamQuestionModleCursor(tx, cursor, boxStore);
        }
    }
}
