/*
 * A GlyphReader with no source, whose every method reports end of input and keeps no state.
 */
package com.spire.pdf.packages;

/**
 * A text reader with nothing to read: every read finds the end.
 */
public class NullGlyphReader extends GlyphReader {

    public NullGlyphReader() {
        // The cast picks the superclass constructor that takes a ReservedMarker2, and passes none.
        super((ReservedMarker2) null);
    }

    @Override
    public int peekChar() {
        return -1;
    }

    @Override
    public int readChar() {
        return -1;
    }

    @Override
    public int read(char[] buffer, int offset, int count) {
        return 0;
    }

    @Override
    public String readLine() {
        // null, not an empty string, tells the caller there is no further line.
        return null;
    }

    @Override
    public String readAll() {
        return "";
    }

    @Override
    public boolean atEnd() {
        return true;
    }

    @Override
    public boolean ready() {
        return false;
    }
}
