/*
 * Holds two public mutable int fields, height and width, with no behavior.
 */
package com.spire.pdf.packages;

public final class IntPoint2 {
    public int height;
    public int width;
}
