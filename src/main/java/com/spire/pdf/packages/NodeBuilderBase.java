package com.spire.pdf.packages;

/**
 * A builder of the nodes of a table: made empty or over the table's data, the flag telling
 * whether the data is followed as it changes; a subclass builds a node from a piece of the data.
 *
 * @param <T> the node it builds
 */
public abstract class NodeBuilderBase<T> {
    protected NodeBuilderBase() {
    }

    protected NodeBuilderBase(AnnotationSettings data, boolean tracking) {
    }

    /** The node that the given data stands for. */
    public abstract T build(AnnotationSettings data);
}
