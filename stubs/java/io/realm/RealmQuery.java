// Stand-in for Realm's RealmQuery: the served realm-android-library holds only Android native code,
// which cannot load on a desktop JVM or under Robolectric. Filters the in-memory store's objects.
package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Conditions on the stored objects of one class, read by reflection from the declared fields
 * (the Kotlin backing fields). Numbers compare by value, so an Int field matches a Long argument.
 */
public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final RealmStore store;
    private final Class<E> clazz;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, RealmStore store, Class<E> clazz) {
        this.realm = realm;
        this.store = store;
        this.clazz = clazz;
    }

    private RealmQuery(RealmQuery<E> other) {
        this(other.realm, other.store, other.clazz);
        fieldNames.addAll(other.fieldNames);
        values.addAll(other.values);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        RealmStore.field(clazz, fieldName.split("\\.")[0]);
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    /** The matching objects; the results re-run these conditions each time they are read. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(new RealmQuery<>(this));
    }

    /** The first matching object in insertion order, or null. */
    public E findFirst() {
        List<E> found = evaluate();
        return found.isEmpty() ? null : found.get(0);
    }

    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        realm.checkOpen();
        List<E> found = new ArrayList<>();
        for (Object row : store.rows(clazz)) {
            if (matches(row)) {
                found.add((E) row);
            }
        }
        return found;
    }

    private boolean matches(Object row) {
        for (int i = 0; i < fieldNames.size(); i++) {
            if (!RealmStore.sameValue(RealmStore.readPath(row, fieldNames.get(i)), values.get(i))) {
                return false;
            }
        }
        return true;
    }
}
