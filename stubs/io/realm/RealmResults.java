// Stand-in for io.realm.RealmResults (Realm Java): the stored objects a query found, in insertion
// order unless sorted. Read-only like the real one; deleteAllFromRealm empties it as the real,
// self-updating results would be emptied.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm mRealm;
    private final Class<E> mClass;
    private final List<E> mObjects;

    RealmResults(Realm realm, Class<E> clazz, List<E> objects) {
        mRealm = realm;
        mClass = clazz;
        mObjects = objects;
    }

    @Override
    public E get(int index) {
        return mObjects.get(index);
    }

    @Override
    public int size() {
        return mObjects.size();
    }

    /** The same objects ordered by a field (null first when ascending); equal values keep their order. */
    public RealmResults<E> sort(String fieldName, final Sort sortOrder) {
        mRealm.checkOpen();
        final Field field = RealmStore.field(mClass, fieldName);
        List<E> sorted = new ArrayList<>(mObjects);
        Collections.sort(sorted, new Comparator<E>() {
            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public int compare(E a, E b) {
                Comparable va = (Comparable) RealmStore.read(field, a);
                Comparable vb = (Comparable) RealmStore.read(field, b);
                int c;
                if (va == null || vb == null) {
                    c = va == vb ? 0 : (va == null ? -1 : 1);
                } else {
                    c = va.compareTo(vb);
                }
                return sortOrder == Sort.DESCENDING ? -c : c;
            }
        });
        return new RealmResults<>(mRealm, mClass, sorted);
    }

    /** Deletes every object of these results from the Realm; true when there was any. */
    public boolean deleteAllFromRealm() {
        mRealm.checkOpen();
        mRealm.mStore.checkInTransaction();
        if (mObjects.isEmpty()) {
            return false;
        }
        for (E object : new ArrayList<>(mObjects)) {
            if (object.mRealm != null) {
                mRealm.mStore.delete(object);
            }
        }
        mObjects.clear();
        return true;
    }
}
