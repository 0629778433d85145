package com.spire.pdf.packages;

/**
 * Base of the subtable lists of a font layout lookup: made for a lookup already wrapped, or read
 * from the lookup's data; each tells the kind of lookup its subtables belong to.
 */
public abstract class TypedAnnotationParent<T extends AbstractWrapper> {
    /** The lookup the list belongs to, when it was made for one. */
    protected final T wrapper;
    /** The data the list is read from, when it is read. */
    protected final AnnotationSettings source;

    public TypedAnnotationParent(T wrapper) {
        this.wrapper = wrapper;
        this.source = null;
    }

    public TypedAnnotationParent(AnnotationSettings source, boolean autoCreate) {
        this.wrapper = null;
        this.source = source;
    }

    /** The kind of lookup the subtables belong to. */
    public abstract AppearanceStream createAppearance();
}
