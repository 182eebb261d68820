// Stand-in for io.realm.RealmQuery (Realm Java): a query over the stored objects of one class,
// by field equality (the Realm field name is the Java field name).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final Realm mRealm;
    private final Class<E> mClass;
    private final List<Field> mFields = new ArrayList<>();
    private final List<Object> mValues = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        mRealm = realm;
        mClass = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        mFields.add(RealmStore.field(mClass, fieldName));
        mValues.add(value);
        return this;
    }

    private boolean matches(E object) {
        for (int i = 0; i < mFields.size(); i++) {
            Object actual = RealmStore.read(mFields.get(i), object);
            Object expected = mValues.get(i);
            if (actual == null || expected == null) {
                if (actual != expected) {
                    return false;
                }
            } else if (!(actual instanceof Number)
                    || ((Number) actual).longValue() != ((Number) expected).longValue()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Gives a snapshot of the matches found at this call, unlike Realm, whose RealmResults update
     * themselves as matching objects are later added, changed or deleted.
     */
    public RealmResults<E> findAll() {
        mRealm.checkOpen();
        List<E> found = new ArrayList<>();
        for (E object : mRealm.mStore.all(mClass)) {
            if (matches(object)) {
                object.mRealm = mRealm;
                found.add(object);
            }
        }
        return new RealmResults<>(mRealm, mClass, found);
    }

    /** The first match, or null. */
    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }
}
