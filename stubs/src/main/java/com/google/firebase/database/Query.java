// Stand-in for Firebase's Query, written for this project; not the real library.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * A view of one location, optionally ordered by a child and filtered to one value. Listeners get
 * their snapshot posted to the main looper, never during the add call; as the data is read-only, a
 * value listener fires just once.
 */
public class Query {
    final FirebaseDatabase database;
    final String path;
    private final String orderBy;
    private final String equalTo;

    Query(FirebaseDatabase database, String path, String orderBy, String equalTo) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
        this.equalTo = equalTo;
    }

    public Query orderByChild(String key) {
        // A later call replaces this one, where Firebase throws on a second orderBy call.
        return new Query(database, path, key, equalTo);
    }

    /** Keeps the children whose ordered-by value is exactly this string. */
    public Query equalTo(String value) {
        return new Query(database, path, orderBy, value);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot());
            }
        });
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        addListenerForSingleValueEvent(listener);
        return listener;
    }

    /** The query's current result, as handed to listeners. */
    DataSnapshot snapshot() {
        Object node = DataSnapshot.child(database.root, path);
        if (equalTo != null) {
            HashMap<String, Object> kept = new HashMap<>();
            for (Map.Entry<String, Object> e : DataSnapshot.entries(node).entrySet()) {
                if (equalTo.equals(DataSnapshot.child(e.getValue(), orderBy))) {
                    kept.put(e.getKey(), e.getValue());
                }
            }
            node = kept.isEmpty() ? null : kept;
        }
        String key = path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
        return new DataSnapshot(key, node, orderBy);
    }
}
