package com.spire.pdf.packages;

/**
 * A token that holds one value of a kind its subclass gives. Each subclass writes one name of
 * each pair below (kind or type code, value or content); the other name reads through it.
 * Also holds the way back to some hidden strings, which stay hidden: those methods hand back
 * the text they are given, as it is.
 */
public abstract class PdfNameToken {

    /** A JPEG 2000 code-block's upper-left corner and size in its tile-component. */
    public int x;
    public int y;
    public int width;
    public int height;

    /** The code-block's row and column in its subband's code-block partition. */
    public int row;
    public int column;

    /** Where the code-block's first sample and its next row lie in the data array. */
    public int offset;
    public int stride;

    /** The subband the code-block lies in. */
    public AnalysisSubband band;

    /** The magnitude bits of the quantized samples, and the factors from samples to them. */
    public int magbits;
    public float convertFactor = 1f;
    public float stepSize = 1f;

    public static String decode(String value) {
        return value;
    }

    public static String unscramble(String value) {
        return value;
    }

    public int getKind() {
        return getTypeCode();
    }

    public int getTypeCode() {
        return getKind();
    }

    public Object getValue() {
        return getContent();
    }

    public Object getContent() {
        return getValue();
    }

    public void setValueObject(Object value) {
        setContent(value);
    }

    public void setContent(Object value) {
        setValueObject(value);
    }
}
