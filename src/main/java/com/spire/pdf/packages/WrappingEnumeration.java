package com.spire.pdf.packages;

import java.util.Enumeration;

/**
 * Wrapping enumeration that delegates to another enumeration
 * and converts each element with EntryRecord.getInstance.
 */
public class WrappingEnumeration implements Enumeration {
    /** The owning object */
    public final PageContent2 source;
    private final Enumeration delegate;

    /**
     * Constructs a new WrappingEnumeration.
     *
     * @param source the owning object
     * @param delegate the delegate enumeration
     */
    public WrappingEnumeration(PageContent2 source, Enumeration delegate) {
        this.source = source;
        this.delegate = delegate;
    }

    /** {@inheritDoc} */
    @Override
    public boolean hasMoreElements() {
        return this.delegate.hasMoreElements();
    }

    /** {@inheritDoc} */
    @Override
    public Object nextElement() {
        return EntryRecord.getInstance(this.delegate.nextElement());
    }
}
