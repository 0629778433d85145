package com.spire.pdf.packages;

/**
 * A Bézier curve of the platform's own drawing, as the platform factory makes it for a bitmap.
 */
public abstract class BezierBase {
}
