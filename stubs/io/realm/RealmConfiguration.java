// Stand-in for io.realm.RealmConfiguration (Realm Java). Every caller builds the same default
// configuration, so every configuration opens the one in-memory Realm of the running app
// (see RealmStore); there is no file, schema version or migration to configure.
package io.realm;

public class RealmConfiguration {

    private final boolean mDeleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        mDeleteRealmIfMigrationNeeded = builder.mDeleteRealmIfMigrationNeeded;
    }

    public static class Builder {

        private boolean mDeleteRealmIfMigrationNeeded;

        public Builder() {
        }

        /** Kept as asked; with no schema changes possible here it changes nothing. */
        public Builder deleteRealmIfMigrationNeeded() {
            mDeleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
