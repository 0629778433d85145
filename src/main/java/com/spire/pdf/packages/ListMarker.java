package com.spire.pdf.packages;

/** The values of a shape option list (ShapeOptionList): 'normal' is its default. */
public enum ListMarker {
    Normal
}
