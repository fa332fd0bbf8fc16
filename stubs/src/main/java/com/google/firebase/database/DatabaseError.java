// Stand-in for Firebase's DatabaseError, written for this project; not the real library.
package com.google.firebase.database;

/** Why a read was cancelled; this read-only stand-in never cancels one. */
public class DatabaseError {
}
