/*
 * Immutable record of one pixel's coordinates and its cyan, magenta, yellow, black and alpha
 * bytes, read through public final fields.
 */
package com.spire.pdf.packages;

public class CmykPixelInfo {
    public final int columns;
    public final int rows;
    public final byte cyan;
    public final byte magenta;
    public final byte yellow;
    public final byte black;
    public final byte alpha;

    /**
     * x is stored as columns and y as rows.
     */
    public CmykPixelInfo(int x, int y, byte c, byte m, byte ylw, byte k, byte alp) {
        this.columns = x;
        this.rows = y;
        this.cyan = c;
        this.magenta = m;
        this.yellow = ylw;
        this.black = k;
        this.alpha = alp;
    }
}
