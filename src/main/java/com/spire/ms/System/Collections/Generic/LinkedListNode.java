package com.spire.ms.System.Collections.Generic;

// A node of a LinkedList: its value and its neighbours. It also holds hidden strings of the
// library, which stay hidden, so each one is handed back as it is.
public class LinkedListNode<T> {

    T value;
    LinkedListNode<T> next;
    LinkedListNode<T> previous;
    LinkedList<T> list;

    LinkedListNode(LinkedList<T> list, T value) {
        this.list = list;
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public LinkedListNode<T> getNext() {
        return next;
    }

    public static String eQ(String value) {
        return value;
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
