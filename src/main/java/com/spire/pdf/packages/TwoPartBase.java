/*
 * Adds an optional second AnnotationSettings to LazyBufferState. Only the two constructors that
 * take it set the field, so after any other constructor getSecondary returns null.
 */
package com.spire.pdf.packages;

/**
 * Base class that extends {@link LazyBufferState} with an optional secondary
 * {@link AnnotationSettings}.
 */
public abstract class TwoPartBase<T extends AbstractRangeSource> extends LazyBufferState<T> {

    private AnnotationSettings secondary;

    public TwoPartBase(int size) {
        super(size);
    }

    public TwoPartBase(AnnotationSettings settings) {
        super(settings);
    }

    public TwoPartBase(AnnotationSettings settings, AnnotationSettings secondary) {
        super(settings);
        this.secondary = secondary;
    }

    public TwoPartBase(ByteBuffer3 bytes) {
        super(bytes);
    }

    public TwoPartBase(ByteBuffer3 bytes, AnnotationSettings secondary) {
        super(bytes);
        this.secondary = secondary;
    }

    /**
     * Returns the stored reference as passed, including null, without copying it.
     */
    public AnnotationSettings getSecondary() {
        return secondary;
    }
}
