// Stand-in for io.realm.RealmObject (Realm Java): the base of the app's stored classes. An object
// made by Realm.createObject is "managed": it is the stored object itself (queries return it, its
// setters change the stored data) until deleteFromRealm removes it from the Realm and from every
// RealmList of other stored objects that holds it.
package io.realm;

public abstract class RealmObject {

    // The Realm instance this object was created or last queried through; null while unmanaged.
    transient Realm mRealm;

    public final void deleteFromRealm() {
        if (mRealm == null) {
            throw new IllegalArgumentException("This object is not managed by Realm, so it cannot be removed.");
        }
        mRealm.checkOpen();
        mRealm.mStore.checkInTransaction();
        mRealm.mStore.delete(this);
    }
}
