// Stand-in for ObjectBox (io.objectbox): its native library is not served for Arm Linux.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Cursor;

import java.util.List;
import java.util.Map;

/** 建好的查询，结果按 id 升序 */
public class Query<T> {
    private final Box<T> box;
    private final List<Cursor.RowFilter> conditions;

    Query(Box<T> box, List<Cursor.RowFilter> conditions) {
        this.box = box;
        this.conditions = conditions;
    }

    public List<T> find() {
        return box.internalFind(new Cursor.RowFilter() {
            @Override
            public boolean matches(Map<Integer, Object> row) {
                for (Cursor.RowFilter condition : conditions) {
                    if (!condition.matches(row)) return false;
                }
                return true;
            }
        });
    }

    /** 删除所有结果，返回删除的个数 */
    public long remove() {
        List<T> list = find();
        box.remove(list);
        return list.size();
    }

    /** 唯一的结果，没有时为 null，多于一个时抛出异常 */
    public T findUnique() {
        // More than one result throws IllegalStateException in this stub, unlike ObjectBox, which
        // throws its NonUniqueResultException.
        List<T> list = find();
        if (list.size() > 1) {
            throw new IllegalStateException("Query does not have a unique result (result count: " + list.size() + ")");
        }
        return list.isEmpty() ? null : list.get(0);
    }
}
