package com.spire.pdf.packages;

/**
 * The vertical line metrics of a strike of embedded bitmaps (the sbitLineMetrics of the EBLC table):
 * twelve one-byte values, ascender, descender, widthMax, caret slope numerator and denominator,
 * caret offset, minOriginSB, minAdvanceSB, maxBeforeBL, minAfterBL and two pad bytes, in that order.
 */
public class VerticalLineMetrics implements DeepCloneable {
    public byte headerA;
    public byte headerB;
    public byte headerC;
    public byte headerD;
    public byte headerE;
    public byte headerF;
    public byte headerG;
    public byte headerH;
    public byte headerI;
    public byte headerJ;
    public byte headerK;
    public byte headerL;

    @Override
    public Object deepClone() {
        VerticalLineMetrics copy = new VerticalLineMetrics();
        copy.headerA = this.headerA;
        copy.headerB = this.headerB;
        copy.headerC = this.headerC;
        copy.headerD = this.headerD;
        copy.headerE = this.headerE;
        copy.headerF = this.headerF;
        copy.headerG = this.headerG;
        copy.headerH = this.headerH;
        copy.headerI = this.headerI;
        copy.headerJ = this.headerJ;
        copy.headerK = this.headerK;
        copy.headerL = this.headerL;
        return copy;
    }
}
