package com.spire.pdf.packages;

/**
 * A variation selector record of a character map's format 14 subtable: the bytes of the table
 * of code points it binds and the variation selector they are bound under. Its subclasses read
 * the default or the indexed (glyph-mapped) bindings.
 */
public abstract class VcBindingBase {
    protected final AnnotationSettings settings;

    protected VcBindingBase(AnnotationSettings settings, int selectorId) {
        this.settings = settings;
    }
}
