package com.spire.pdf.packages;

/**
 * A PNG chunk that an image may hold more than once (a suggested palette, a
 * text chunk): each one stands for itself, so two are equal only when they
 * are the same chunk.
 */
public abstract class RecordBlockBase extends RegisteredElement {

    public RecordBlockBase(String name, ImageLayout context) {
        super(name, context);
    }

    /** Chunks of this kind may come more than once. */
    @Override
    public final boolean hasContent() {
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }
}
