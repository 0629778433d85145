package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.IEnumerator;

import java.util.NoSuchElementException;

/** Walks the attributes of an element's attribute list, in order; reset goes back to the start. */
public class FieldEnumerator implements IEnumerator<ElementAttribute> {
    private final List<ElementAttribute> items;
    private int next;

    public FieldEnumerator(List<ElementAttribute> items) {
        this.items = items;
    }

    @Override
    public boolean hasNext() {
        return next < items.size();
    }

    @Override
    public ElementAttribute next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return items.get_Item(next++);
    }

    @Override
    public void reset() {
        next = 0;
    }
}
