package com.spire.pdf.packages;

/**
 * A font as a text layout uses it: its name and height, the same font at another height, and the
 * spacing and kerning between two glyphs.
 */
public interface Resource {
    String getName();

    Resource resize(float height);

    float getSpacing(int index1, int index2);

    float getKerning(int index1, int index2);

    float getHeight();
}
