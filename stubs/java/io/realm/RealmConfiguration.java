// Stand-in for Realm's RealmConfiguration: the served realm-android-library holds only Android native
// code, which cannot load on a desktop JVM or under Robolectric. Names one in-memory store.
package io.realm;

/** Names the store that Realm.getInstance opens; one store per name for the life of the process. */
public class RealmConfiguration {

    static final String DEFAULT_NAME = "default.realm";

    private final String name;

    RealmConfiguration(String name) {
        this.name = name;
    }

    String storeName() {
        return name;
    }

    public static class Builder {

        private String name = DEFAULT_NAME;

        public Builder() {
        }

        public Builder name(String filename) {
            this.name = filename;
            return this;
        }

        /** There is no schema on disk to migrate, so this only keeps the builder chain. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
