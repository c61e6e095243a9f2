// Stand-in for Realm's RealmList: the served realm-android-library holds only Android native code,
// which cannot load on a desktop JVM or under Robolectric. A plain list for the models' list fields.
package io.realm;

import java.util.ArrayList;

/**
 * List type of the models' to-many fields. An ArrayList, so Gson fills it through the no-arg
 * constructor and the app can add to it before or after it is stored.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
        super();
    }
}
