package com.spire.pdf.packages;

/**
 * Where a font's bytes come from (a file or bytes in memory): whether they are there, how
 * many there are and a stream that reads them. Also holds the way back to some hidden
 * strings, which stay hidden: that method hands back the text it is given, as it is.
 */
public abstract class PdfValueBase {

    public static String decodeString(String value) {
        return value;
    }

    public abstract boolean isPresent();

    public abstract InputSource toStreamObject();

    public abstract int getLength();

    /** The same stream, under the names its readers call. */
    public InputSource getStream() {
        return toStreamObject();
    }

    public InputSource openStream() {
        return toStreamObject();
    }

    /** The same count of bytes, under the name FontFactory compares by. */
    public int size() {
        return getLength();
    }
}
