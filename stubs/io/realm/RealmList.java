// Stand-in for io.realm.RealmList (Realm Java): the list fields of stored classes. Realm.createObject
// gives a new object an empty RealmList in each such field; deleting a stored object removes it
// from every stored object's RealmList.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}
