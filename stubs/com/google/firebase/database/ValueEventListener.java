// Stand-in for com.google.firebase.database.ValueEventListener (Firebase Realtime Database):
// the callback of value and single-value listeners. Part of the in-memory database in this package.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
