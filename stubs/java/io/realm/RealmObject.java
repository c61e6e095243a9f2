// Stand-in for Realm's RealmObject: the served realm-android-library holds only Android native code,
// which cannot load on a desktop JVM or under Robolectric. Base class of the app's Kotlin models.
package io.realm;

/**
 * Base class of the stored models. An object is stored as the same instance, so it remembers the
 * store that holds it; that reference is transient so Gson and Serializable skip it.
 */
public abstract class RealmObject implements RealmModel {

    transient RealmStore owner;

    protected RealmObject() {
    }

    /** Removes this object from the store that holds it; an object held by none is left as is. */
    public void deleteFromRealm() {
        RealmStore store = owner;
        if (store != null) {
            store.remove(this);
        }
    }
}
