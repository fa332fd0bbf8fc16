// Stand-in for Firebase's StorageReference, written for this project; not the real library.
package com.google.firebase.storage;

/** A storage location by path ("" is the root). */
public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String path) {
        return new StorageReference(this.path.isEmpty() ? path : this.path + "/" + path);
    }

    @Override
    public String toString() {
        return "gs:///" + path;
    }
}
