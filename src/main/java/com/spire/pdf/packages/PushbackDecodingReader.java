package com.spire.pdf.packages;

/**
 * Reads the chars that a source's bytes decode to in an encoding, one at a time, and takes
 * back up to a given number of chars, to be read again, the last given first.
 */
public class PushbackDecodingReader {
    private final DecodingLineReader reader;
    private final int[] pushedBack;
    private int pushedCount;

    public PushbackDecodingReader(InputSource source, int size, CodePageEncoding charset) {
        this.reader = new DecodingLineReader(source, charset);
        this.pushedBack = new int[size];
    }

    /** The next char, or -1 at the end. */
    public int read() {
        return pushedCount > 0 ? pushedBack[--pushedCount] : reader.readChar();
    }

    public void unread(int c) {
        if (pushedCount == pushedBack.length) {
            throw new IllegalStateException("Pushback buffer overflow");
        }
        pushedBack[pushedCount++] = c;
    }
}
