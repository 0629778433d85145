package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of objects that stand in front of another: keeps the object it wraps and notes each
 * property that is changed through it.
 */
public abstract class WrapperBase {
    private Object target;
    private final List<String> changedProperties = new ArrayList<String>();

    public WrapperBase(Object target) {
        this.target = target;
    }

    /** Wraps the data of a font table's lookup; autoCreate tells whether its parts are made on reading. */
    public WrapperBase(AnnotationSettings source, boolean autoCreate) {
        this.target = source;
    }

    /** The wrapped object. */
    public Object getTarget() {
        return target;
    }

    /** Notes that the named property was changed through this wrapper. */
    protected void markDirty(String property) {
        if (!changedProperties.contains(property)) {
            changedProperties.add(property);
        }
    }

    /** The kind of lookup that the wrapped data holds; the lookups that wrap font data tell it. */
    public AppearanceStream createHandle() {
        return null;
    }

    /** The subtables of the wrapped lookup; the lookups that wrap font data make them. */
    public TypedAnnotationBase<? extends AbstractWrapper> createChildren() {
        return null;
    }
}
