// Stand-in for Realm's @PrimaryKey: the served realm-android-library holds only Android native code,
// which cannot load on a desktop JVM or under Robolectric. Read by RealmStore to replace by key.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the field whose value identifies a stored object; kept at run time for reflection. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
