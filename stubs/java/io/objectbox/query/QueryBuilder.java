// Stand-in for ObjectBox (io.objectbox): its native library is not served for Arm Linux.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Cursor;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** 组合查询条件（各条件同时满足）；字符串比较不区分大小写 */
public class QueryBuilder<T> {
    private final Box<T> box;
    private final List<Cursor.RowFilter> conditions = new ArrayList<>();

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(final Property<T> property, final long value) {
        conditions.add(new Cursor.RowFilter() {
            @Override
            public boolean matches(Map<Integer, Object> row) {
                Object stored = row.get(property.id);
                return stored instanceof Number && ((Number) stored).longValue() == value;
            }
        });
        return this;
    }

    public QueryBuilder<T> equal(final Property<T> property, final String value) {
        conditions.add(new Cursor.RowFilter() {
            @Override
            public boolean matches(Map<Integer, Object> row) {
                Object stored = row.get(property.id);
                return stored instanceof String && ((String) stored).equalsIgnoreCase(value);
            }
        });
        return this;
    }

    public QueryBuilder<T> contains(final Property<T> property, final String value) {
        final String part = value.toLowerCase(Locale.ROOT);
        conditions.add(new Cursor.RowFilter() {
            @Override
            public boolean matches(Map<Integer, Object> row) {
                Object stored = row.get(property.id);
                return stored instanceof String && ((String) stored).toLowerCase(Locale.ROOT).contains(part);
            }
        });
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(conditions));
    }
}
