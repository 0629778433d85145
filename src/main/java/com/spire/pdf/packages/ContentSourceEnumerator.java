package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;

import java.util.NoSuchElementException;

/**
 * Walks the characters of a text run, one {@link CharInfo} for each character of its text.
 */
public class ContentSourceEnumerator implements IEnumerator<CharInfo> {
    private final ContentSource source;
    private int index;

    public ContentSourceEnumerator(ContentSource source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return index < source.getText().length();
    }

    @Override
    public CharInfo next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return source.getCharInfo(index++);
    }

    @Override
    public void reset() {
        index = 0;
    }
}
