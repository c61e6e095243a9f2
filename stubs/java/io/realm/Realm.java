// Stand-in for Realm's io.realm.Realm: the served realm-android-library holds only Android native code,
// which cannot load on a desktop JVM or under Robolectric. A working in-memory object store instead.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A handle on the store named by a RealmConfiguration. There is one store per name, kept in a
 * static map for the life of the process (nothing is written to disk). Objects are stored as the
 * same instances that are handed in; copyFromRealm hands out detached deep copies. Writes apply
 * at once: beginTransaction/commitTransaction only bracket them, and executeTransaction runs its
 * block under the store's lock and puts the rows back as they were if the block throws. A closed
 * handle, and the results read through it, throw IllegalStateException.
 */
public class Realm implements Closeable {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static Context applicationContext;

    private final RealmStore store;
    private boolean closed;

    /** A block of writes run by executeTransaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmStore store) {
        this.store = store;
    }

    /** Keeps the context; the stores live in memory, so nothing else needs setting up. */
    public static synchronized void init(Context context) {
        applicationContext = context;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        String name = configuration.storeName();
        RealmStore store;
        synchronized (STORES) {
            store = STORES.get(name);
            if (store == null) {
                store = new RealmStore(name);
                STORES.put(name, store);
            }
        }
        return new Realm(store);
    }

    @Override
    public void close() {
        closed = true;
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    // ---- transactions ----

    public void beginTransaction() {
        checkOpen();
        // Writes apply at once; see the class comment.
    }

    public void commitTransaction() {
        // Writes already applied; see the class comment.
    }

    public void executeTransaction(Transaction transaction) {
        checkOpen();
        synchronized (store) {
            LinkedHashMap<Class<?>, ArrayList<Object>> before = store.snapshot();
            try {
                transaction.execute(this);
            } catch (RuntimeException | Error e) {
                store.restore(before);
                throw e;
            }
        }
    }

    // ---- reads ----

    /** True when no object of any class is stored under this configuration. */
    public boolean isEmpty() {
        checkOpen();
        return store.isEmpty();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, store, clazz);
    }

    // ---- writes ----

    /**
     * Stores the object (and the models it links to), replacing a stored object of the same class
     * with the same @PrimaryKey value. Returns the stored object, which is the one passed in.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        checkOpen();
        store.upsert(object);
        return object;
    }

    /** copyToRealmOrUpdate for each object in turn; a null list stores nothing. */
    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        if (objects == null) {
            return stored;
        }
        synchronized (store) {
            for (E object : objects) {
                stored.add(copyToRealmOrUpdate(object));
            }
        }
        return stored;
    }

    /** Same as copyToRealmOrUpdate, without the result. */
    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    /** Removes every object of every class from this configuration's store. */
    public void deleteAll() {
        checkOpen();
        store.clear();
    }

    // ---- detached copies ----

    /** A deep copy of the object that no store holds, so changing it changes nothing stored. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        checkOpen();
        synchronized (store) {
            return (E) RealmStore.detachedCopy(object, new IdentityHashMap<Object, Object>());
        }
    }

    /** Deep copies of the objects, in order, as an ArrayList; a null list gives an empty one. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        ArrayList<E> copies = new ArrayList<>();
        if (objects == null) {
            return copies;
        }
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        synchronized (store) {
            for (E object : objects) {
                copies.add((E) RealmStore.detachedCopy(object, done));
            }
        }
        return copies;
    }
}
