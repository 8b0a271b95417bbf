/*
 * A growable array list of Objects that starts with room for five and doubles when full. It also
 * serves as a queue through peek and poll, and Map reads its fields directly.
 */
package com.calnozo.farmmatch.utils;

public class List {
    protected Object[] list;
    protected int size;
    
    public List() {
        list = new Object[5];
        size = 0;
    }
    
    public int size() {
        return size;
    }
    
    public Object get(int n) {
        return list[n];
    }
    
    public void clear() {
        for(int i = 0; i < list.length; i++) {
            list[i] = null;
        }
        size = 0;
    }
    
    public void set(int n, Object o) {
        list[n] = o;
    }
    
    public void add(Object o) {
        if(size == list.length) {
            // Doubling keeps appends cheap on average: the capacity goes 5, 10, 20.
            Object[] cpy = new Object[list.length * 2];
            for(int i = 0; i < size; i++) {
                cpy[i] = list[i];
            }
            list = cpy;
        }
        list[size] = o;
        size++;
    }
    
    public void addAll(List items) {
        for(int i = 0; i < items.size(); i++) {
            add(items.get(i));
        }
    }
    
    public void addAll(Object[] items) {
        for(int i = 0; i < items.length; i++) {
            add(items[i]);
        }
    }
    
    public boolean isEmpty() {
        return (size == 0);
    }
    
    /**
     * Reads slot 0 without checking size; on an empty list that has never held an item it returns
     * null.
     */
    public Object peek() {
        return list[0];
    }
    
    public Object poll() {
        return remove(0);
    }
    
    public Object remove(int i) {
        Object o = list[i];
        // Shifts later items down one place, so the cost grows with the items after i, and poll
        // costs the whole list.
        for(int j = i + 1; j < size; j++) {
            list[j - 1] = list[j];
        }
        size--;
        return o;
    }
    
    /**
     * Matches by identity (==) and removes only the first match. The freed last slot is set to
     * null.
     */
    public void remove(Object o) {
        boolean removed = false;
        for(int i = 0; i < size; i++) {
            if(removed) {
                list[i - 1] = list[i];
            } else if(list[i] == o) {
                removed = true;
            }
        }
        if(removed) {
            size--;
            list[size] = null;
        }
    }
    
    public void removeAll(Object[] items) {
        for(int i = 0; i < items.length; i++) {
            remove(items[i]);
        }
    }
}
