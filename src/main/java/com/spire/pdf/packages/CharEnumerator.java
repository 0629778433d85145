/*
 * Each call to iterator() gives a new cursor that starts at index 0, so several walks can run over
 * the same text independently.
 */
package com.spire.pdf.packages;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a text by Unicode code points: a surrogate pair gives one code point.
 */
public class CharEnumerator implements Iterable<Integer> {

    private final String text;

    public CharEnumerator(String text) {
        this.text = text;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new Iterator<Integer>() {
            private int index;

            @Override
            public boolean hasNext() {
                return this.index < CharEnumerator.this.text.length();
            }

            @Override
            public Integer next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                int codePoint = CharEnumerator.this.text.codePointAt(this.index);
                this.index += Character.charCount(codePoint);
                return codePoint;
            }
        };
    }
}
