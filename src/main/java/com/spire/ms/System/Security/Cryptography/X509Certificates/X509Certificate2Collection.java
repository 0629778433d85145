/*
 * Keeps certificates in insertion order in one ArrayList. add and addItem both append, and accept
 * duplicates and null. get_Item reads by zero-based index, and the iterator walks the list itself.
 */
package com.spire.ms.System.Security.Cryptography.X509Certificates;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An ordered list of certificates that may come with their private keys.
 */
public class X509Certificate2Collection implements Iterable<X509Certificate2> {
    private final List<X509Certificate2> items = new ArrayList<X509Certificate2>();

    public void add(X509Certificate2 certificate) {
        this.items.add(certificate);
    }

    public void addItem(X509Certificate2 certificate) {
        add(certificate);
    }

    public void remove(X509Certificate2 certificate) {
        // Removes only the first element equal to the argument, as List.remove decides by equals;
        // an absent certificate changes nothing.
        this.items.remove(certificate);
    }

    public void removeRange(X509Certificate2Collection certificates) {
        for (X509Certificate2 certificate : certificates) {
            this.items.remove(certificate);
        }
    }

    public void clear() {
        this.items.clear();
    }

    public X509Certificate2 get_Item(int index) {
        return this.items.get(index);
    }

    public int size() {
        return this.items.size();
    }

    @Override
    public Iterator<X509Certificate2> iterator() {
        return this.items.iterator();
    }
}
