// Stand-in for Realm's RealmModel: the served realm-android-library holds only Android native code,
// which cannot load on a desktop JVM or under Robolectric. Marker for the types the store accepts.
package io.realm;

/** Implemented by every class that the in-memory Realm stores. */
public interface RealmModel {
}
