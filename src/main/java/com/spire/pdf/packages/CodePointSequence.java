package com.spire.pdf.packages;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The code points of a string, surrogate pairs joined, in order. The sequence keeps the place
 * of its latest iteration, so that a caller can look at the code point after the one it was
 * just given.
 */
public class CodePointSequence implements Iterable<Integer> {
    private final String text;
    private int position;

    public CodePointSequence(String text) {
        this.text = text;
    }

    /** Iterates the code points from the start. */
    @Override
    public Iterator<Integer> iterator() {
        position = 0;
        return new Iterator<Integer>() {
            @Override
            public boolean hasNext() {
                return position < text.length();
            }

            @Override
            public Integer next() {
                if (position >= text.length()) {
                    throw new NoSuchElementException();
                }
                int codePoint = text.codePointAt(position);
                position += Character.charCount(codePoint);
                return codePoint;
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    /** The code point after the one the iteration gave last; -1 at the end. */
    public int getNextCodePoint() {
        return position < text.length() ? text.codePointAt(position) : -1;
    }
}
