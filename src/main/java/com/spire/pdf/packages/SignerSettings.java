package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The values of one signed attribute, each kept in its encoded form, in the order they were
 * added.
 */
public final class SignerSettings implements Iterable<RawExtension> {
    private final ArrayList<RawExtension> items = new ArrayList<RawExtension>();

    public SignerSettings() {
    }

    public SignerSettings(RawExtension value) {
        add(value);
    }

    /** Adds a value, returning its index. */
    public int add(RawExtension value) {
        if (value == null) {
            throw new NullValueException("");
        }
        items.add(value);
        return items.size() - 1;
    }

    public RawExtension getItem(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }

    @Override
    public Iterator<RawExtension> iterator() {
        return new CollectionEnumerator(this);
    }
}
