package com.spire.pdf.packages;

/** Where a texture brush places its image: centred or at one of the four corners. */
public enum TextureBrushModel {
    CENTER,
    LEFT_TOP,
    RIGHT_BOTTOM,
    RIGHT_TOP,
    LEFT_BOTTOM
}
