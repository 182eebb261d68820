// Stand-in for io.realm.RealmMigration (Realm Java). The in-memory Realm of this package has no
// schema versions, so nothing ever runs a migration; the type exists for the app's abstract
// deal_upload.Migration, which nothing uses.
package io.realm;

public interface RealmMigration {
}
