package com.spire.pdf.packages;

/**
 * One entry of an archive: its name and a stream of its bytes. Also holds the way back to
 * some hidden strings, which stay hidden: those methods hand back the text they are given, as it is.
 */
public class PdfEmbeddedEntry {

    private final String name;

    private final ByteArrayStream stream;

    public PdfEmbeddedEntry(String name, ByteArrayStream stream) {
        this.name = name;
        this.stream = stream;
    }

    public String getName() {
        return name;
    }

    public ByteArrayStream getStream() {
        return stream;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String getString(String value) {
        return value;
    }
}
