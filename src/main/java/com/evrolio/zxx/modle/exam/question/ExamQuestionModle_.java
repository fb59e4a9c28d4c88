/*
 * Describes ExamQuestionModle to ObjectBox: the entity's id and name, its three stored properties,
 * how to read an object's id and how to create cursors. Only id, paperId and userAnswer are
 * declared, so no other field of the question is persisted. ExamQuestionModleCursor looks up the
 * property ids declared here when it writes, and the interface methods return the static
 * constants.
 */
package com.evrolio.zxx.modle.exam.question;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ExamQuestionModle_ implements EntityInfo<ExamQuestionModle> {

    public static final int __ENTITY_ID = 4;
    public static final String __ENTITY_NAME = "ExamQuestionModle";
    public static final String __DB_NAME = "ExamQuestionModle";

    public static final Class<ExamQuestionModle> __ENTITY_CLASS = ExamQuestionModle.class;

    public static final CursorFactory<ExamQuestionModle> __CURSOR_FACTORY =
            new ExamQuestionModleCursor.Factory();

    /**
     * Statics initialise in declaration order, so __INSTANCE has to come before the properties
     * below that reference it.
     */
    static final ExamQuestionModleIdGetter __ID_GETTER = new ExamQuestionModleIdGetter();

    public static final ExamQuestionModle_ __INSTANCE = new ExamQuestionModle_();

    /**
     * The numbers are the position in __ALL_PROPERTIES and the property id the cursor reads; the
     * extra true and name mark this as the id property.
     */
    public static final Property<ExamQuestionModle> id =
            new Property<>(__INSTANCE, 0, 1, long.class,
                    "id", true, "id");

    public static final Property<ExamQuestionModle> paperId =
            new Property<>(__INSTANCE, 1, 2, int.class,
                    "paperId");

    public static final Property<ExamQuestionModle> userAnswer =
            new Property<>(__INSTANCE, 2, 3, String.class,
                    "userAnswer");

    @SuppressWarnings("unchecked")
    public static final Property<ExamQuestionModle>[] __ALL_PROPERTIES = new Property[]{
            id,paperId,userAnswer
            };

    public static final Property<ExamQuestionModle> __ID_PROPERTY = id;


    @Override
    public Class<ExamQuestionModle> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<ExamQuestionModle>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ExamQuestionModle> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ExamQuestionModle> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ExamQuestionModle> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id field directly, which works because this class shares the entity's package.
     */
    static final class ExamQuestionModleIdGetter implements IdGetter<ExamQuestionModle> {
        @Override
        public long getId(ExamQuestionModle object) {
            return object.id;
        }
    }
}
