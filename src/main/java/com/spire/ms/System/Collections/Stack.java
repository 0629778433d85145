package com.spire.ms.System.Collections;

/**
 * A last-in, first-out collection of objects, with the members of the .NET Stack beside those of
 * java.util.Stack.
 */
public class Stack extends java.util.Stack<Object> {
    public Stack() {
    }

    /** Walks the stack from its top down, as the .NET Stack enumerates it. */
    @Override
    public synchronized java.util.Iterator<Object> iterator() {
        java.util.List<Object> items = new java.util.ArrayList<Object>(this);
        java.util.Collections.reverse(items);
        return items.iterator();
    }

    /**
     * Returns a new stack holding the same objects in the same order (the objects themselves are
     * not copied).
     */
    public Object deepClone() {
        Stack copy = new Stack();
        copy.addAll(this);
        return copy;
    }
}
