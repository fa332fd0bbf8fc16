// Stand-in for Firebase's DatabaseReference, written for this project; not the real library.
package com.google.firebase.database;

/** A location in the database, by slash-separated path ("" is the root). */
public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, null, null);
    }

    public DatabaseReference child(String path) {
        StringBuilder joined = new StringBuilder(this.path);
        // Firebase throws on '.', '#', '$', '[' or ']'; this accepts them.
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            if (joined.length() > 0) joined.append('/');
            joined.append(part);
        }
        return new DatabaseReference(database, joined.toString());
    }

    /** Nothing to keep in sync: the data is read once from the file. */
    public void keepSynced(boolean keepSynced) {
    }
}
