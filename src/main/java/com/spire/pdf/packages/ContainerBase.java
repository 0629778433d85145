package com.spire.pdf.packages;

/**
 * An indexed table view whose data is read through a child table that the subclass makes.
 */
public abstract class ContainerBase<T extends IndexHolder> extends IndexNode<T> {

    public ContainerBase(AnnotationSettings data, boolean immutable) {
        super(data, immutable);
    }

    /** Reads the child table whose data starts the given slice. */
    public abstract AbstractRangeSource createChild(AnnotationSettings data, boolean immutable);

    /** The child table over this view's own data. */
    public AbstractRangeSource createDefault() {
        return createChild(sequence, immutable);
    }
}
