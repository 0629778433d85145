package com.spire.pdf.packages;

/** A colour space whose colours are given as components: its kind, how many components, and their RGB value. */
public interface ComponentColorSpace {

    ColorSpaceType2 getKind();

    int getComponentCount();

    /** The RGB components of the colour given in this space's components. */
    float[] toRgb(float[] value);
}
