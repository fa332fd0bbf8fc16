// Stand-in for Firebase's DatabaseError, written for this project; not the real library.
package com.google.firebase.database;

/** Why a read was cancelled; this read-only stand-in never cancels one itself. */
public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
