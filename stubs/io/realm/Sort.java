// Stand-in for io.realm.Sort (Realm Java, whose native library cannot run here): the direction of
// RealmResults.sort.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
