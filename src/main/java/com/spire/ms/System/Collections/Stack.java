package com.spire.ms.System.Collections;

/**
 * A last-in, first-out collection of objects, with the members of the .NET Stack beside those of
 * java.util.Stack.
 */
public class Stack extends java.util.Stack<Object> {
    public Stack() {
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
