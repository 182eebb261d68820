// Stand-in for com.google.firebase.database.DatabaseException (Firebase Realtime Database): what
// the in-memory database throws for an invalid path or key and for a value it cannot convert.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {

    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
