// Part of the Realm stand-in (Realm Java is not served for the JVM): stores the model classes
// that no generated mediator covers field by field, one column per persisted field, links to
// other model objects as row indices of their tables, and reads rows back as new objects.
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ObjectTables {
    private ObjectTables() {
    }

    /**
     * Fields of any other type, such as byte arrays, map to null. They are neither stored nor read
     * from JSON, though Realm itself stores byte arrays.
     */
    private static RealmFieldType type(Field f) {
        Class<?> t = f.getType();
        if (t == long.class || t == Long.class || t == int.class || t == Integer.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class) {
            return RealmFieldType.INTEGER;
        }
        if (t == boolean.class || t == Boolean.class) {
            return RealmFieldType.BOOLEAN;
        }
        if (t == String.class) {
            return RealmFieldType.STRING;
        }
        if (t == double.class || t == Double.class) {
            return RealmFieldType.DOUBLE;
        }
        if (t == float.class || t == Float.class) {
            return RealmFieldType.FLOAT;
        }
        if (t == Date.class) {
            return RealmFieldType.DATE;
        }
        if (RealmModel.class.isAssignableFrom(t)) {
            return RealmFieldType.OBJECT;
        }
        if (List.class.isAssignableFrom(t)) {
            return RealmFieldType.LIST;
        }
        return null;
    }

    private static Class<?> elementType(Field f) {
        Type generic = f.getGenericType();
        if (generic instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) generic).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                return (Class<?>) arg;
            }
        }
        return Object.class;
    }

    /** The model class a field links to, or null when it holds plain values. */
    private static Class<?> linkedClass(Field f) {
        RealmFieldType type = type(f);
        if (type == RealmFieldType.OBJECT) {
            return f.getType();
        }
        if (type == RealmFieldType.LIST && RealmModel.class.isAssignableFrom(elementType(f))) {
            return elementType(f);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static String tableName(BaseRealm realm, Class<?> clazz) {
        RealmProxyMediator mediator = realm.configuration.mediatorFor(clazz);
        return mediator != null ? mediator.getSimpleClassName((Class<? extends RealmModel>) clazz) : clazz.getSimpleName();
    }

    static Table table(BaseRealm realm, Class<?> clazz) {
        // Tables are named by simple class name, so two model classes with the same simple name in
        // different packages share one table.
        String name = clazz.getSimpleName();
        synchronized (realm.sharedRealm) {
            if (realm.sharedRealm.hasTable(name)) {
                return realm.sharedRealm.getTable(name);
            }
            List<Table.Column> columns = new ArrayList<>();
            long primaryKey = -1;
            // Fields of superclasses become columns too, after those of the class itself. A field
            // marked PrimaryKey sets the key column to its position, e.g. the third column added
            // gives 2.
            for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int modifiers = f.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || f.isSynthetic() || type(f) == null) {
                        continue;
                    }
                    f.setAccessible(true);
                    if (f.isAnnotationPresent(PrimaryKey.class)) {
                        primaryKey = columns.size();
                    }
                    Class<?> linked = linkedClass(f);
                    columns.add(new Table.Column(f.getName(), type(f), !f.getType().isPrimitive(),
                            linked == null ? null : tableName(realm, linked), f));
                }
            }
            return realm.sharedRealm.createTable(name, columns, primaryKey);
        }
    }

    /** Writes object as a new row, or over the row with its primary key when update is set. */
    static long write(Realm realm, Object object, boolean update, Map<Object, Object> cache) {
        Object done = cache.get(object);
        if (done instanceof Long) {
            return (Long) done;
        }
        Table table = table(realm, Realm.modelClass(object));
        try {
            synchronized (table) {
                long row = Table.NO_MATCH;
                if (table.primaryKeyColumn >= 0) {
                    Object key = table.columns.get((int) table.primaryKeyColumn).field.get(object);
                    row = table.findFirst(table.primaryKeyColumn, key);
                    if (row != Table.NO_MATCH && !update) {
                        throw new IllegalArgumentException("Primary key value already exists: " + key + " .");
                    }
                }
                if (row == Table.NO_MATCH) {
                    row = table.addEmptyRow();
                }
                // Caching the row before the fields are written lets a cycle end. When A links B
                // and B links back to A, B gets the row already taken by A instead of writing A
                // again.
                cache.put(object, row);
                for (int i = 0; i < table.columns.size(); i++) {
                    Table.Column column = table.columns.get(i);
                    table.set(i, row, toCell(realm, column, column.field.get(object), update, cache));
                }
                return row;
            }
        } catch (IllegalAccessException e) {
            throw new RealmException("Could not read " + object.getClass(), e);
        }
    }

    private static Object toCell(Realm realm, Table.Column column, Object value, boolean update, Map<Object, Object> cache) {
        if (column.type == RealmFieldType.OBJECT) {
            return value == null ? null : linkRow(realm, value, update, cache);
        }
        if (column.type == RealmFieldType.LIST) {
            List<Object> cell = new ArrayList<>();
            if (value != null) {
                for (Object item : (List<?>) value) {
                    cell.add(column.linkTarget != null && item != null ? linkRow(realm, item, update, cache) : item);
                }
            }
            return cell;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static long linkRow(Realm realm, Object value, boolean update, Map<Object, Object> cache) {
        if (realm.configuration.mediatorFor(Realm.modelClass(value)) != null) {
            Object managed = value;
            if (!(value instanceof RealmObjectProxy) || ((RealmObjectProxy) value).realmGet$proxyState().realm != realm) {
                managed = realm.copyOrUpdate((RealmModel) value, update, cache);
            }
            return ((RealmObjectProxy) managed).realmGet$proxyState().row.getIndex();
        }
        return write(realm, value, update, cache);
    }

    static <E> E read(BaseRealm realm, Class<E> clazz, long row) {
        return read(realm, clazz, row, new HashMap<>());
    }

    @SuppressWarnings("unchecked")
    private static <E> E read(BaseRealm realm, Class<E> clazz, long row, Map<String, Object> seen) {
        Table table = table(realm, clazz);
        String key = table.getName() + ":" + row;
        if (seen.containsKey(key)) {
            return (E) seen.get(key);
        }
        // The object goes into seen before its fields are filled, keyed by table name and row.
        // Rows that link to each other therefore read back as one shared instance each.
        E object = newInstance(clazz);
        seen.put(key, object);
        try {
            for (int i = 0; i < table.columns.size(); i++) {
                Table.Column column = table.columns.get(i);
                Object cell = table.get(i, row);
                Class<?> linked = linkedClass(column.field);
                if (column.type == RealmFieldType.LIST) {
                    RealmList<Object> list = new RealmList<>();
                    for (Object item : (List<?>) cell) {
                        list.add(linked == null || item == null ? item : readLinked(realm, linked, (Long) item, seen));
                    }
                    column.field.set(object, list);
                } else if (column.type == RealmFieldType.OBJECT) {
                    column.field.set(object, cell == null ? null : readLinked(realm, linked, (Long) cell, seen));
                } else if (cell != null || !column.field.getType().isPrimitive()) {
                    column.field.set(object, cell instanceof Long ? narrow(column.field.getType(), (Long) cell) : cell);
                }
            }
        } catch (IllegalAccessException e) {
            throw new RealmException("Could not fill " + clazz, e);
        }
        return object;
    }

    @SuppressWarnings("unchecked")
    private static Object readLinked(BaseRealm realm, Class<?> clazz, long row, Map<String, Object> seen) {
        if (realm.configuration.mediatorFor(clazz) != null) {
            Class<? extends RealmModel> model = (Class<? extends RealmModel>) clazz;
            return realm.get(model, null, realm.getSchema().getTable(model).getUncheckedRow(row));
        }
        return read(realm, clazz, row, seen);
    }

    /**
     * Casting drops high bits, so a stored 300 read into a byte field gives 44.
     */
    private static Object narrow(Class<?> type, long value) {
        if (type == int.class || type == Integer.class) {
            return (int) value;
        }
        if (type == short.class || type == Short.class) {
            return (short) value;
        }
        if (type == byte.class || type == Byte.class) {
            return (byte) value;
        }
        return value;
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + clazz, e);
        }
    }

    /** An unmanaged object with the JSON object's values, its keys matching field names. */
    static <E> E fromJson(Class<E> clazz, JSONObject json) throws JSONException {
        E object = newInstance(clazz);
        try {
            for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    String name = f.getName();
                    if (Modifier.isStatic(f.getModifiers()) || type(f) == null || !json.has(name)) {
                        continue;
                    }
                    f.setAccessible(true);
                    if (json.isNull(name)) {
                        if (f.getType().isPrimitive()) {
                            throw new IllegalArgumentException("Trying to set non-nullable field '" + name + "' to null.");
                        }
                        f.set(object, null);
                    } else if (type(f) == RealmFieldType.LIST) {
                        JSONArray array = json.getJSONArray(name);
                        RealmList<Object> list = new RealmList<>();
                        for (int i = 0; i < array.length(); i++) {
                            list.add(jsonValue(elementType(f), array, i));
                        }
                        f.set(object, list);
                    } else if (type(f) == RealmFieldType.OBJECT) {
                        f.set(object, fromJson(f.getType(), json.getJSONObject(name)));
                    } else {
                        f.set(object, value(f.getType(), json.get(name)));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new RealmException("Could not fill " + clazz, e);
        }
        return object;
    }

    private static Object jsonValue(Class<?> type, JSONArray array, int i) throws JSONException {
        if (RealmModel.class.isAssignableFrom(type)) {
            return fromJson(type, array.getJSONObject(i));
        }
        return value(type, array.get(i));
    }

    private static Object value(Class<?> type, Object json) {
        if (json instanceof Number) {
            Number n = (Number) json;
            if (type == double.class || type == Double.class) {
                return n.doubleValue();
            }
            if (type == float.class || type == Float.class) {
                return n.floatValue();
            }
            // Only a number becomes a Date, read as milliseconds since the epoch. A date given as
            // a string stays a string, and setting it on a Date field throws
            // IllegalArgumentException.
            if (type == Date.class) {
                return new Date(n.longValue());
            }
            return narrow(type, n.longValue());
        }
        return json;
    }
}
