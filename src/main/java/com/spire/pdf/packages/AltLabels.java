package com.spire.pdf.packages;

/**
 * The base of the font tables that write themselves. Subclasses give the writing under one of
 * the two names below; each hands on to the other, so that a call under either reaches the one
 * that the subclass gives. The static lookups return the library's hidden strings as they are:
 * they stay hidden.
 */
public abstract class AltLabels {
    /**
     * Writes the table to the writer.
     */
    public void writeTable(ByteWriter2 writer) {
        WriteTo(writer);
    }

    public void WriteTo(ByteWriter2 writer) {
        writeTable(writer);
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }
}
