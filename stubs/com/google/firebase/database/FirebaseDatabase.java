// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database, not
// served here). One in-memory tree for the running app: every getInstance() of the same
// Application shares it (a new Application, as each Robolectric test makes, starts empty, like a
// freshly installed app). Nothing is persisted and nothing goes over the network.
package com.google.firebase.database;

import android.app.ActivityThread;

public class FirebaseDatabase {

    private static FirebaseDatabase sInstance;
    private static Object sOwner;

    final DatabaseStore store = new DatabaseStore();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        Object owner = ActivityThread.currentApplication();
        if (sInstance == null || sOwner != owner) {
            sInstance = new FirebaseDatabase();
            sOwner = owner;
        }
        return sInstance;
    }

    /** The reference at {@code path} (segments split on '/'), as the real one. */
    public DatabaseReference getReference(String path) {
        if (path == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in FirebaseDatabase.getReference()");
        }
        DatabaseStore.validatePath(path, true);
        return new DatabaseReference(store, DatabaseStore.split(null, path));
    }
}
