/*
 * Mutable holder of a border colour, width, height and rotation.
 */
package com.spire.pdf.packages;

public final class LayoutInfo {
    public ColorValue borderColor;
    public float width;
    public float height;
    public int rotation;
}
