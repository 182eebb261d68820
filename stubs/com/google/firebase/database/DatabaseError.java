// Stand-in for com.google.firebase.database.DatabaseError (Firebase Realtime Database). The
// in-memory database has no permissions or network, so it never cancels a listener; the class is
// only the parameter type of ValueEventListener.onCancelled.
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
