// Stand-in for com.google.firebase.storage.FirebaseStorage (Firebase Storage, not served here).
// The bucket is a folder of the running app: <filesDir>/firebase-storage; an object's path in the
// bucket is its path under that folder. Nothing goes over the network.
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.app.Application;

import java.io.File;

public class FirebaseStorage {

    private static FirebaseStorage sInstance;
    private static Application sOwner;

    final Application mApp;
    final File mRoot;

    private FirebaseStorage(Application app) {
        mApp = app;
        mRoot = new File(app.getFilesDir(), "firebase-storage");
    }

    public static synchronized FirebaseStorage getInstance() {
        Application app = ActivityThread.currentApplication();
        if (app == null) {
            throw new IllegalStateException("FirebaseStorage needs a running application");
        }
        if (sInstance == null || sOwner != app) {
            sInstance = new FirebaseStorage(app);
            sOwner = app;
        }
        return sInstance;
    }

    /** The root of the bucket. */
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
