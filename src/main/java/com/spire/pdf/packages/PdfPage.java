package com.spire.pdf.packages;

/**
 * The kinds of a 3D animation style (the Subtype of a 3DAnimationStyle dictionary): no
 * animation, a linear one that plays the frames forward, and one that plays them forward and back.
 */
public enum PdfPage {
    None,
    Linear,
    Oscillating;

    /** The name the style's dictionary gives the kind. */
    public String getName() {
        return name();
    }
}
