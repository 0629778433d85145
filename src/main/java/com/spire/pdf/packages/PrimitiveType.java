package com.spire.pdf.packages;

/**
 * A PNG chunk reader, as AbstractStreamReader is: its subclasses give the chunk's type and
 * read its body. Also holds the way back to some hidden strings, which stay hidden: that
 * method hands back the text it is given, as it is.
 */
public abstract class PrimitiveType extends AbstractStreamReader {

    public static String decodeString(String value) {
        return value;
    }
}
