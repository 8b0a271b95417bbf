/*
 * An association list built on two parallel Lists: a key and its value share the same index, and
 * each lookup is a linear scan using equals.
 */
package com.calnozo.farmmatch.utils;

public class Map {
    private List keys;
    private List values;
    
    public Map() {
        keys = new List();
        values = new List();
    }
    
    public void put(Object key, Object value) {
        // Removing first keeps each key present once and moves an updated key to the end.
        remove(key);
        keys.add(key);
        values.add(value);
    }
    
    public void append(Object key, Object value) {
        put(key, value);
    }
    
    public Object remove(Object key) {
        for(int i = 0; i < keys.size; i++) {
            // Removing at the same index in both lists keeps them aligned.
            if(keys.list[i].equals(key)) {
                keys.remove(i);
                return values.remove(i);
            }
        }
        return null;
    }
    
    public Object get(Object key) {
        for(int i = 0; i < keys.size; i++) {
            if(keys.list[i].equals(key)) {
                return values.list[i];
            }
        }
        return null;
    }
    
    public Object get(Object key, Object default_value) {
        Object m = get(key);
        // A key mapped to null also returns default_value, the same as a missing key.
        if(m == null) {
            return default_value;
            } else {
            return m;
        }
    }
    
    public int size() {
        return keys.size;
    }
}
