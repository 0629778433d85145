package com.spire.ms.System.Collections;

/**
 * A first-in, first-out collection of objects, with the members of the .NET Queue beside
 * those of a java.util list (its head is at index 0).
 */
public class Queue extends java.util.ArrayList<Object> {

    public Queue() {
    }

    public Queue(int capacity) {
        super(capacity);
    }

    /** Adds the object at the tail. */
    public void enqueue(Object item) {
        add(item);
    }

    /** Removes and returns the object at the head. */
    public Object dequeue() {
        if (isEmpty()) {
            throw new IllegalStateException("Queue empty.");
        }
        return remove(0);
    }
}
