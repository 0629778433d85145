package com.spire.pdf.packages;

/**
 * A laid-out item seen as a shape: its line and fill colours, rotation, shadow offset and the
 * opacity its fill runs from and to.
 */
public interface PathItem {
    Color3 getLineCap();

    Color3 getFillType();

    double getRotation();

    NumericValue getShadowOffset();

    NumericValue getOpacityStart();

    NumericValue getOpacityEnd();
}
