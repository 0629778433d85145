/*
 * Mutable rectangle with an origin, width and height; the two-argument constructor and EMPTY give
 * zero size. The four-argument form takes width before height.
 */
package com.spire.pdf.packages;

public final class Rect2 {
    public double originX;
    public double originY;
    public double height;
    public double width;
    public Rect2() { }
    public Rect2(double x, double y) {
        originX = x;
        originY = y;
        width = height = 0.0;
    }
    public Rect2(double x, double y, double w, double h) {
        originX = x;
        originY = y;
        height = h;
        width = w;
    }
    public static Rect2 EMPTY = new Rect2(0.0, 0.0);
}
