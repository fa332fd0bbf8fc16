// Stand-in for Firebase's StorageReference, written for this project; not the real library.
package com.google.firebase.storage;

/** A storage location by slash-separated path ("" is the root); equal when the paths are. */
public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String path) {
        StringBuilder joined = new StringBuilder(this.path);
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            if (joined.length() > 0) joined.append('/');
            joined.append(part);
        }
        return new StorageReference(joined.toString());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && ((StorageReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    /** gs:///path */
    @Override
    public String toString() {
        return "gs:///" + path;
    }
}
