/*
 * Keeps a doubly linked chain of nodes with first and last ends and a count. Each node records the
 * list that owns it, so remove can refuse a node from another list or one already removed. New
 * values go in only at the front, and removal by value walks from the front and unlinks the first
 * equal node.
 */
package com.spire.ms.System.Collections.Generic;

import java.util.Iterator;
import java.util.NoSuchElementException;

// A doubly linked list whose nodes its callers hold and remove directly.
public class LinkedList<T> implements Iterable<T> {

    private LinkedListNode<T> first;
    private LinkedListNode<T> last;
    private int count;

    public int size() {
        return count;
    }

    public LinkedListNode<T> getFirst() {
        return first;
    }

    public LinkedListNode<T> getLast() {
        return last;
    }

    public LinkedListNode<T> addFirst(T value) {
        LinkedListNode<T> node = new LinkedListNode<T>(this, value);
        node.next = first;
        // An empty list gets the node at both ends; otherwise the old first node links back to it.
        if (first != null) {
            first.previous = node;
        } else {
            last = node;
        }
        first = node;
        count++;
        return node;
    }

    public void remove(LinkedListNode<T> node) {
        // Removal clears node.list, so removing the same node a second time throws instead of
        // corrupting the links or the count.
        if (node == null || node.list != this) {
            throw new IllegalArgumentException("node");
        }
        if (node.previous != null) {
            node.previous.next = node.next;
        } else {
            first = node.next;
        }
        if (node.next != null) {
            node.next.previous = node.previous;
        } else {
            last = node.previous;
        }
        node.next = null;
        node.previous = null;
        node.list = null;
        count--;
    }

    // removes the first node holding the value; true when there was one
    public boolean removeItem(T value) {
        for (LinkedListNode<T> node = first; node != null; node = node.next) {
            // Null values match only null; other values compare by equals.
            if (node.value == null ? value == null : node.value.equals(value)) {
                remove(node);
                return true;
            }
        }
        return false;
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            private LinkedListNode<T> node = first;

            @Override
            public boolean hasNext() {
                return node != null;
            }

            @Override
            public T next() {
                if (node == null) {
                    throw new NoSuchElementException();
                }
                T value = node.value;
                node = node.next;
                return value;
            }
        };
    }
}
