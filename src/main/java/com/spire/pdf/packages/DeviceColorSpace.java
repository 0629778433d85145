package com.spire.pdf.packages;

/** A device colour space of a page's content: its kind, how many components its colours have, and their RGB value. */
public interface DeviceColorSpace {

    ColorSpaceType getKind();

    int getComponentCount();

    /** The RGB components of the colour given in this space's components. */
    float[] toRgb(float[] value);
}
