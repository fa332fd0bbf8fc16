// Stand-in for Firebase's FirebaseDatabase, written for this project; not the real library.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A read-only database loaded once per process from the JSON file named by the system property
 * {@code firebase.database.file} (default {@code stubs/firebase/database.json}).
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    final Object root;

    private FirebaseDatabase(Object root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            String file = System.getProperty("firebase.database.file", "stubs/firebase/database.json");
            try {
                String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
                instance = new FirebaseDatabase(convert(new JSONTokener(text).nextValue()));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("Cannot load database file " + file, e);
            }
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /** JSON to the value types the client hands out; nulls, empty objects and arrays are absent. */
    private static Object convert(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            HashMap<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = convert(object.get(key));
                if (value != null) map.put(key, value);
            }
            return map.isEmpty() ? null : map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(convert(array.get(i)));
            return list.isEmpty() ? null : list;
        }
        if (json instanceof Integer || json instanceof Long) return ((Number) json).longValue();
        if (json instanceof Number) {
            double d = ((Number) json).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 9.0e18 ? (Object) (long) d : (Object) d;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
