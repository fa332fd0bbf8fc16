// Stand-in for Firebase's DataSnapshot, written for this project; not the real library.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The data at a location: maps (objects), lists (arrays), Long, Double, String or Boolean.
 * Children come in key order, or ordered by the child value the query was ordered by.
 */
public class DataSnapshot {
    private final String key;
    private final Object value;
    private final String orderBy;

    DataSnapshot(String key, Object value, String orderBy) {
        this.key = key;
        this.value = value;
        this.orderBy = orderBy;
    }

    public String getKey() {
        return key;
    }

    /** A fresh copy of the data (HashMap, ArrayList, ...), or null if the node is absent. */
    public Object getValue() {
        return copy(value);
    }

    public boolean exists() {
        return value != null;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<Map.Entry<String, Object>> sorted = new ArrayList<>(entries(value).entrySet());
        Collections.sort(sorted, new Comparator<Map.Entry<String, Object>>() {
            @Override
            public int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
                int c = orderBy == null ? 0
                        : compareValues(child(a.getValue(), orderBy), child(b.getValue(), orderBy));
                return c != 0 ? c : compareKeys(a.getKey(), b.getKey());
            }
        });
        List<DataSnapshot> children = new ArrayList<>();
        for (Map.Entry<String, Object> e : sorted) {
            children.add(new DataSnapshot(e.getKey(), e.getValue(), null));
        }
        return children;
    }

    /** The node at a slash-separated path below node, or null; a null path gives null. */
    static Object child(Object node, String path) {
        if (path == null) return null;
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            node = entries(node).get(part);
        }
        return node;
    }

    /** The children of a node by key (list items under their index); empty for a leaf. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> entries(Object node) {
        if (node instanceof Map) return (Map<String, Object>) node;
        Map<String, Object> map = new HashMap<>();
        if (node instanceof List) {
            List<?> list = (List<?>) node;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) map.put(String.valueOf(i), list.get(i));
            }
        }
        return map;
    }

    /** Absent first, then booleans, numbers ascending, strings, and objects last. */
    private static int compareValues(Object a, Object b) {
        int c = Integer.compare(rank(a), rank(b));
        if (c != 0) return c;
        if (a instanceof Boolean) return ((Boolean) a).compareTo((Boolean) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof String ? 3 : 4;
    }

    /** Keys that are 32-bit integers first, numerically, then the others as strings. */
    private static int compareKeys(String a, String b) {
        Integer x = index(a);
        Integer y = index(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null || y != null) return x != null ? -1 : 1;
        return a.compareTo(b);
    }

    private static Integer index(String key) {
        if (!key.matches("0|-?[1-9][0-9]{0,9}")) return null;
        long v = Long.parseLong(key);
        return v == (int) v ? Integer.valueOf((int) v) : null;
    }

    @SuppressWarnings("unchecked")
    private static Object copy(Object v) {
        if (v instanceof Map) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                map.put(e.getKey(), copy(e.getValue()));
            }
            return map;
        }
        if (v instanceof List) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object o : (List<?>) v) list.add(copy(o));
            return list;
        }
        return v;
    }
}
