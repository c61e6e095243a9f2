// Stand-in for Realm's RealmResults: the served realm-android-library holds only Android native code,
// which cannot load on a desktop JVM or under Robolectric. A live, read-only List over a query.
package io.realm;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;

/**
 * The objects matching a query. Like a live result, every read re-runs the query, so objects
 * stored or deleted later show up here; an iterator walks a snapshot taken when it is made.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    public E get(int location) {
        return query.evaluate().get(location);
    }

    @Override
    public int size() {
        return query.evaluate().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(query.evaluate()).iterator();
    }
}
