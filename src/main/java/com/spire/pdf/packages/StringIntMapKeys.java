/*
 * Presents a StringIntMap's keys as an Iterable: each call to iterator opens a new
 * StringIntMapEnumerator and adapts its moveNext and getKey to hasNext and next. A change to the
 * map during a walk makes moveNext throw IllegalStateException.
 */
package com.spire.pdf.packages;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The keys of a StringIntMap, as a view that reads them from the map each time
 * it is walked.
 */
public class StringIntMapKeys implements Iterable<String> {
    private final StringIntMap map;

    public StringIntMapKeys(StringIntMap map) {
        this.map = map;
    }

    @Override
    public Iterator<String> iterator() {
        final StringIntMapEnumerator entries = map.iterator();
        return new Iterator<String>() {
            // Holds moveNext's answer until next takes the key, because moveNext advances the
            // enumerator and repeated hasNext calls must not skip keys; null means not yet asked.
            private Boolean hasNext;

            @Override
            public boolean hasNext() {
                if (hasNext == null) {
                    hasNext = entries.moveNext();
                }
                return hasNext;
            }

            @Override
            public String next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                hasNext = null;
                return entries.getKey();
            }
        };
    }
}
