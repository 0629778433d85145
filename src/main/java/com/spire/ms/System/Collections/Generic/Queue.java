package com.spire.ms.System.Collections.Generic;

/**
 * A first-in, first-out collection, with the members of the .NET Queue beside those of a
 * java.util.ArrayDeque.
 */
public class Queue<T> extends java.util.ArrayDeque<T> {

    public Queue() {
    }

    /** Adds the item at the tail. */
    public void enqueue(T item) {
        addLast(item);
    }

    /** Removes and returns the item at the head. */
    public T dequeue() {
        if (isEmpty()) {
            throw new IllegalStateException("Queue empty.");
        }
        return removeFirst();
    }
}
