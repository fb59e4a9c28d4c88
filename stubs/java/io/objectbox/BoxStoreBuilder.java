// Stand-in for ObjectBox (io.objectbox): its native library is not served for Arm Linux.
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** 由生成的 MyObjectBox.builder() 得到，配置并打开 BoxStore */
public class BoxStoreBuilder {
    final byte[] model;
    final List<EntityInfo<?>> entityInfoList = new ArrayList<>();
    private Object context;
    private File baseDirectory;
    private String name = "objectbox";

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entityInfoList.add(entityInfo);
    }

    public BoxStoreBuilder androidContext(Object context) {
        if (context == null) throw new NullPointerException("Context may not be null");
        this.context = context;
        return this;
    }

    public BoxStoreBuilder baseDirectory(File baseDirectory) {
        this.baseDirectory = baseDirectory;
        return this;
    }

    public BoxStoreBuilder name(String name) {
        this.name = name;
        return this;
    }

    /** 数据库目录：baseDirectory/name，只给了 Context 时为 files/objectbox/name */
    File getDirectory() {
        File base = baseDirectory;
        if (base == null && context != null) {
            base = new File(((Context) context).getFilesDir(), "objectbox");
        }
        return base != null ? new File(base, name) : new File(name);
    }

    public BoxStore build() {
        return new BoxStore(this);
    }
}
