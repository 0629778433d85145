package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;

/** The characters of a run of text, enumerated as their character information. */
public class IteratorAdapter implements IEnumerable<CharInfo> {

    private ContentSource source;

    public IteratorAdapter(ContentSource source) {
        this.source = source;
    }

    @Override
    public IEnumerator<CharInfo> iterator() {
        return new ContentSourceEnumerator(this.source);
    }
}
