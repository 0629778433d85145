package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;

public class IteratorAdapter implements RunCollection {

    private ContentSource source;

    public IteratorAdapter(ContentSource source) {
        this.source = source;
    }

    @Override
    public IEnumerator iterator() {
        return new ContentSourceEnumerator(this.source);
    }
}
