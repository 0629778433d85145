package com.spire.pdf.packages;

/** Something that is drawn in a colour space of its own and gives it. */
public interface ColorSpaceProvider {
    Color2 getColorSpace();
}
