// Part of the io.realm stand-in (the served realm-android-library holds only Android native code, which
// cannot load on a desktop JVM or under Robolectric): the in-memory store behind one configuration name.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Objects of each model class, kept as the very instances handed in (so they stay live-like), in
 * insertion order. Storing an object also stores the models it links to, directly or through a
 * list field, the way a linked row is written with its parent. A class with a @PrimaryKey field
 * holds one object per key value: storing another object with that key replaces it in place.
 * Every method locks the store, so threads see whole writes.
 */
final class RealmStore {

    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Field[]> PRIMARY_KEYS = new ConcurrentHashMap<>();

    final String name;
    private LinkedHashMap<Class<?>, ArrayList<Object>> tables = new LinkedHashMap<>();

    RealmStore(String name) {
        this.name = name;
    }

    // ---- writes ----

    synchronized void upsert(Object object) {
        store(object, new IdentityHashMap<Object, Boolean>());
    }

    private void store(Object object, IdentityHashMap<Object, Boolean> seen) {
        if (object == null || seen.put(object, Boolean.TRUE) != null) {
            return;
        }
        ArrayList<Object> table = tables.get(object.getClass());
        if (table == null) {
            table = new ArrayList<>();
            tables.put(object.getClass(), table);
        }
        if (indexOfInstance(table, object) < 0) {
            Field key = primaryKey(object.getClass());
            int replaced = key == null ? -1 : indexOfKey(table, key, read(key, object));
            if (replaced >= 0) {
                detach(table.set(replaced, object));
            } else {
                table.add(object);
            }
        }
        attach(object);
        for (Field field : fields(object.getClass())) {
            Object value = read(field, object);
            if (value instanceof RealmModel) {
                store(value, seen);
            } else if (value instanceof Iterable) {
                for (Object element : (Iterable<?>) value) {
                    if (element instanceof RealmModel) {
                        store(element, seen);
                    }
                }
            }
        }
    }

    synchronized void remove(Object object) {
        ArrayList<Object> table = tables.get(object.getClass());
        if (table != null) {
            int at = indexOfInstance(table, object);
            if (at >= 0) {
                table.remove(at);
                detach(object);
            }
        }
    }

    synchronized void clear() {
        for (ArrayList<Object> table : tables.values()) {
            for (Object row : table) {
                detach(row);
            }
        }
        tables = new LinkedHashMap<>();
    }

    /** The rows of every class as they are now, for rolling a failed transaction back. */
    synchronized LinkedHashMap<Class<?>, ArrayList<Object>> snapshot() {
        LinkedHashMap<Class<?>, ArrayList<Object>> copy = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, ArrayList<Object>> entry : tables.entrySet()) {
            copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return copy;
    }

    synchronized void restore(LinkedHashMap<Class<?>, ArrayList<Object>> snapshot) {
        clear();
        tables = snapshot;
        for (ArrayList<Object> table : tables.values()) {
            for (Object row : table) {
                attach(row);
            }
        }
    }

    // ---- reads ----

    synchronized boolean isEmpty() {
        for (ArrayList<Object> table : tables.values()) {
            if (!table.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /** A copy of the rows of one class, in insertion order. */
    synchronized List<Object> rows(Class<?> type) {
        ArrayList<Object> table = tables.get(type);
        return table == null ? Collections.emptyList() : new ArrayList<>(table);
    }

    // ---- reflection over the models' declared (Kotlin backing) fields ----

    /** Instance fields of the class and its superclasses below RealmObject, transient ones left out. */
    static List<Field> fields(Class<?> type) {
        List<Field> cached = FIELDS.get(type);
        if (cached != null) {
            return cached;
        }
        List<Field> found = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class && c != RealmObject.class;
                c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                        || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                found.add(field);
            }
        }
        found = Collections.unmodifiableList(found);
        FIELDS.put(type, found);
        return found;
    }

    static Field field(Class<?> type, String name) {
        for (Field field : fields(type)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + type.getName());
    }

    static Field primaryKey(Class<?> type) {
        Field[] cached = PRIMARY_KEYS.get(type);
        if (cached == null) {
            Field key = null;
            for (Field field : fields(type)) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    key = field;
                    break;
                }
            }
            cached = new Field[] {key};
            PRIMARY_KEYS.put(type, cached);
        }
        return cached[0];
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads a field, or a path of link fields such as "news.id"; a null link gives null. */
    static Object readPath(Object object, String path) {
        Object value = object;
        for (String name : path.split("\\.")) {
            if (value == null) {
                return null;
            }
            value = read(field(value.getClass(), name), value);
        }
        return value;
    }

    static boolean sameValue(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            }
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a.equals(b);
    }

    /** A deep copy that belongs to no store: linked models and RealmLists are copied too. */
    static Object detachedCopy(Object value, IdentityHashMap<Object, Object> copies) {
        if (value instanceof RealmModel) {
            Object done = copies.get(value);
            if (done != null) {
                return done;
            }
            Object copy = newInstance(value.getClass());
            copies.put(value, copy);
            for (Field field : fields(value.getClass())) {
                try {
                    field.set(copy, detachedCopy(field.get(value), copies));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            return copy;
        }
        if (value instanceof RealmList) {
            RealmList<Object> copy = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                copy.add(detachedCopy(element, copies));
            }
            return copy;
        }
        return value;
    }

    private static Object newInstance(Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type.getName() + " needs a no-argument constructor", e);
        }
    }

    // ---- helpers ----

    private void attach(Object row) {
        if (row instanceof RealmObject) {
            ((RealmObject) row).owner = this;
        }
    }

    private void detach(Object row) {
        if (row instanceof RealmObject && ((RealmObject) row).owner == this) {
            ((RealmObject) row).owner = null;
        }
    }

    private static int indexOfInstance(List<Object> table, Object object) {
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                return i;
            }
        }
        return -1;
    }

    private static int indexOfKey(List<Object> table, Field key, Object value) {
        for (int i = 0; i < table.size(); i++) {
            if (sameValue(read(key, table.get(i)), value)) {
                return i;
            }
        }
        return -1;
    }
}
