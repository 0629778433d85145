/*
 * Each move, reset and read compares the dictionary's version with the one taken here and throws
 * IllegalStateException once it differs. hasNext advances and tests, while next only reads the
 * current position, so call hasNext before each next.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.IDictionaryEnumerator;

/**
 * Walks a range of an ordered dictionary's entries in key order. It gives each step's key
 * (mode 1), value (mode 2) or key and value (mode 3), and refuses to go on once the
 * dictionary has changed under it.
 */
public class OrderedDictionaryEnumerator implements IDictionaryEnumerator {
    private final OrderedDictionary dictionary;
    private final int start;
    private final int end;
    private final int mode;
    private final int version;
    private int index;

    public OrderedDictionaryEnumerator(OrderedDictionary dictionary, int start, int count, int mode) {
        this.dictionary = dictionary;
        this.start = start;
        // end is exclusive: start 2 and count 3 give end 5, so positions 2, 3 and 4 are visited.
        this.end = start + count;
        this.mode = mode;
        this.version = OrderedDictionary.getVersion(dictionary);
        // Starts one before the range so the first hasNext lands on start.
        this.index = start - 1;
    }

    private void checkVersion() {
        if (OrderedDictionary.getVersion(dictionary) != version) {
            throw new IllegalStateException();
        }
    }

    private void checkCurrent() {
        checkVersion();
        // A read before the first hasNext, or after hasNext returned false, fails here.
        if (index < start || index >= end) {
            throw new IllegalStateException();
        }
    }

    @Override
    public boolean hasNext() {
        checkVersion();
        // Stops at end, so further calls keep returning false.
        if (index < end) {
            index++;
        }
        return index < end;
    }

    @Override
    public Object next() {
        switch (mode) {
            case 1:
                return getKey();
            case 2:
                return getValue();
            // Any mode other than 1 or 2 gives the pair.
            default:
                return getEntry();
        }
    }

    @Override
    public Object getKey() {
        checkCurrent();
        return dictionary.getKeyAt(index);
    }

    @Override
    public Object getValue() {
        checkCurrent();
        return dictionary.getByIndex(index);
    }

    @Override
    public DictionaryEntry getEntry() {
        return new DictionaryEntry(getKey(), getValue());
    }

    @Override
    public void reset() {
        checkVersion();
        // A changed dictionary refuses a reset too.
        index = start - 1;
    }
}
