package com.spire.pdf.packages;

/**
 * The horizontal line metrics of a strike of embedded bitmaps (the sbitLineMetrics of the EBLC table):
 * twelve one-byte values, ascender, descender, widthMax, caret slope numerator and denominator,
 * caret offset, minOriginSB, minAdvanceSB, maxBeforeBL, minAfterBL and two pad bytes, in that order.
 */
public class HorizontalLineMetrics implements DeepCloneable {
    public byte trailerA;
    public byte trailerB;
    public byte trailerC;
    public byte trailerD;
    public byte trailerE;
    public byte trailerF;
    public byte trailerG;
    public byte trailerH;
    public byte trailerI;
    public byte trailerJ;
    public byte trailerK;
    public byte trailerL;

    @Override
    public Object deepClone() {
        HorizontalLineMetrics copy = new HorizontalLineMetrics();
        copy.trailerA = this.trailerA;
        copy.trailerB = this.trailerB;
        copy.trailerC = this.trailerC;
        copy.trailerD = this.trailerD;
        copy.trailerE = this.trailerE;
        copy.trailerF = this.trailerF;
        copy.trailerG = this.trailerG;
        copy.trailerH = this.trailerH;
        copy.trailerI = this.trailerI;
        copy.trailerJ = this.trailerJ;
        copy.trailerK = this.trailerK;
        copy.trailerL = this.trailerL;
        return copy;
    }
}
