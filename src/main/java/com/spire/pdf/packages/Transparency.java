package com.spire.pdf.packages;

/**
 * How a color model treats alpha: {@link #OPAQUE} colors, colors either fully
 * opaque or fully clear ({@link #BITMASK}), or any alpha ({@link #TRANSLUCENT}).
 */
public interface Transparency {
    int OPAQUE = 1;
    int BITMASK = 2;
    int TRANSLUCENT = 3;

    int getTransparency();
}
