/*
 * An immutable shape that passes its code to ShapeBase and fixes a width, height, closed flag and
 * start coordinates.
 */
package com.spire.pdf.packages;

public class SizedShape extends ShapeBase {

    public final int  width;
    public final int  height;
    public final boolean closed;
    public final int startX;
    public final int startY;

    public SizedShape(int code, int width, int height, boolean closed, int x, int y) {
        super(code);
        this.width = width;
        this.height = height;
        this.closed = closed;
        this.startX = x;
        this.startY = y;
    }
}
