package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A store of the certificates, attribute certificates, revocation lists or attribute values that
 * a signed message carries: a copy of the collection it is made from, handed out in order.
 */
public class CollectionStore<T> implements Iterable<T> {
    private final List<T> items;

    public CollectionStore(Collection<T> items) {
        this.items = Collections.unmodifiableList(new ArrayList<T>(items));
    }

    @Override
    public Iterator<T> iterator() {
        return items.iterator();
    }
}
