package com.spire.pdf.packages;

/** The values of a shape option list (ShapeOptionList): 'normal' is its default. */
public enum ListMarker {
    Normal;

    /** The option's value: its place in the list. */
    public long getValue() {
        return ordinal();
    }
}
