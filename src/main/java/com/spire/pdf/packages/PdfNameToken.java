package com.spire.pdf.packages;

/**
 * A token that holds one value of a kind its subclass gives. Each subclass writes one name of
 * each pair below (kind or type code, value or content); the other name reads through it.
 * Also holds the way back to some hidden strings, which stay hidden: those methods hand back
 * the text they are given, as it is.
 */
public abstract class PdfNameToken {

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
