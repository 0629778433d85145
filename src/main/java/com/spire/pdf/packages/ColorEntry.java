package com.spire.pdf.packages;

/** A split-menu colour given as a red, green and blue value, or as an index into the colour scheme. */
public class ColorEntry extends ContainerEntry {

    public ColorEntry(short red, short green, short blue, boolean schemeIndex) {
        super(red, green, blue, schemeIndex ? SCHEME_INDEX : 0);
    }
}
