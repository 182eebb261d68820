// Stand-in for io.realm.Realm (Realm Java, whose native library cannot run here): an in-memory
// database of the app's RealmObject classes (see RealmStore). As the real one: one instance per
// thread, counted opens, closed by the last close(); writes only inside a write transaction, no
// nesting; createObject gives the new object an empty RealmList in each list field. A failing
// executeTransaction ends the transaction and rethrows, without undoing what it changed.
package io.realm;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    final RealmStore mStore;
    private int mOpenCount;

    private Realm(RealmStore store) {
        mStore = store;
    }

    /** Nothing to set up for an in-memory Realm; checked as the real one. */
    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        RealmStore store = RealmStore.current();
        synchronized (store) {
            Realm realm = store.mInstances.get(Thread.currentThread());
            if (realm == null) {
                realm = new Realm(store);
                store.mInstances.put(Thread.currentThread(), realm);
            }
            realm.mOpenCount++;
            return realm;
        }
    }

    void checkOpen() {
        if (mOpenCount <= 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkOpen();
        mStore.checkInTransaction();
        E object;
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Class " + clazz.getName() + " needs a no-argument constructor", e);
        }
        for (Field field : RealmStore.listFields(clazz)) {
            RealmStore.write(field, object, new RealmList<>());
        }
        object.mRealm = this;
        mStore.add(object);
        return object;
    }

    public void beginTransaction() {
        checkOpen();
        mStore.beginTransaction();
    }

    public void commitTransaction() {
        checkOpen();
        mStore.endTransaction();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (mStore.isInTransaction()) {
                mStore.endTransaction();
            }
            throw e;
        }
        commitTransaction();
    }

    public boolean isClosed() {
        return mOpenCount <= 0;
    }

    /** Closes this open of the instance; the last close ends any open transaction of this thread. */
    public void close() {
        synchronized (mStore) {
            if (mOpenCount <= 0) {
                return;
            }
            mOpenCount--;
            if (mOpenCount == 0) {
                mStore.mInstances.remove(Thread.currentThread());
                if (mStore.isInTransaction()) {
                    mStore.endTransaction();
                }
            }
        }
    }
}
