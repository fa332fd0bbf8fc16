// Stand-in for Firebase's FirebaseStorage, written for this project; not the real library.
package com.google.firebase.storage;

/** Entry point to storage references; there is no storage server here, so nothing loads. */
public class FirebaseStorage {
    private static FirebaseStorage instance;

    private FirebaseStorage() {
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage();
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
