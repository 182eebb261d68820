// Part of the stand-in for Realm Java (io.realm): the stored objects of the running app's one
// Realm, per class in insertion order, with its single write transaction. Kept in memory for the
// life of the Application (a new Robolectric Application starts empty, like a fresh install).
package io.realm;

import android.app.ActivityThread;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RealmStore {

    private static RealmStore sInstance;
    private static Object sOwner;

    private final Map<Class<?>, List<RealmObject>> mTables = new LinkedHashMap<>();
    // The Realm instance of each thread (one per thread, counted opens, as the real cache)
    final Map<Thread, Realm> mInstances = new HashMap<>();
    private Thread mWriter;

    static synchronized RealmStore current() {
        Object owner = ActivityThread.currentApplication();
        if (sInstance == null || sOwner != owner) {
            sInstance = new RealmStore();
            sOwner = owner;
        }
        return sInstance;
    }

    synchronized void beginTransaction() {
        if (mWriter == Thread.currentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction. Nested transactions are not allowed.");
        }
        while (mWriter != null) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
        mWriter = Thread.currentThread();
    }

    synchronized void endTransaction() {
        if (mWriter != Thread.currentThread()) {
            throw new IllegalStateException("Can't commit a non-existing write transaction");
        }
        mWriter = null;
        notifyAll();
    }

    synchronized boolean isInTransaction() {
        return mWriter == Thread.currentThread();
    }

    synchronized void checkInTransaction() {
        if (mWriter != Thread.currentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    synchronized void add(RealmObject object) {
        List<RealmObject> table = mTables.get(object.getClass());
        if (table == null) {
            table = new ArrayList<>();
            mTables.put(object.getClass(), table);
        }
        table.add(object);
    }

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> List<E> all(Class<E> clazz) {
        List<RealmObject> table = mTables.get(clazz);
        return table == null ? new ArrayList<E>() : new ArrayList<>((List<E>) table);
    }

    /** Removes the object from its table and from every RealmList of the stored objects. */
    synchronized void delete(RealmObject object) {
        List<RealmObject> table = mTables.get(object.getClass());
        if (table != null) {
            removeSame(table, object);
        }
        for (List<RealmObject> objects : mTables.values()) {
            for (RealmObject holder : objects) {
                for (Field field : listFields(holder.getClass())) {
                    Object list = read(field, holder);
                    if (list != null) {
                        removeSame((List<?>) list, object);
                    }
                }
            }
        }
        object.mRealm = null;
    }

    private static void removeSame(List<?> list, Object object) {
        for (Iterator<?> it = list.iterator(); it.hasNext(); ) {
            if (it.next() == object) {
                it.remove();
            }
        }
    }

    /** The RealmList fields of a stored class and its superclasses. */
    static List<Field> listFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (RealmList.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** The field a query or sort names, as Realm takes field names from the Java fields. */
    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + clazz.getSimpleName() + "'.");
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
