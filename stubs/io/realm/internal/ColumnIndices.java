// Stand-in for Realm Java's io.realm.internal.ColumnIndices: the column-index holder of each
// proxied model class, made on first use by its mediator (Realm is not served for the JVM).
package io.realm.internal;

import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ColumnIndices {
    private final Map<Class<? extends RealmModel>, ColumnInfo> classToColumnInfoMap = new HashMap<>();
    private final RealmProxyMediator[] mediators;

    public ColumnIndices(RealmProxyMediator... mediators) {
        this.mediators = mediators;
    }

    public synchronized ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo info = classToColumnInfoMap.get(clazz);
        if (info == null) {
            for (RealmProxyMediator mediator : mediators) {
                if (mediator.getModelClasses().contains(clazz)) {
                    OsSchemaInfo schemaInfo = new OsSchemaInfo(new ArrayList<>(mediator.getExpectedObjectSchemaInfoMap().values()));
                    info = mediator.createColumnInfo(clazz, schemaInfo);
                    classToColumnInfoMap.put(clazz, info);
                }
            }
        }
        return info;
    }
}
