package com.spire.pdf.packages;

/**
 * Reads the chars of a reader, one at a time, and takes back up to the given number of chars,
 * which are read again before the reader's next ones.
 */
public class PushbackSourceReader {
    private final ByteReader2 reader;
    private final int[] pushed;
    private int count;

    public PushbackSourceReader(ByteReader2 reader, Integer size) {
        this.reader = reader;
        this.pushed = new int[size];
    }

    /** The next char, or -1 at the end. */
    public int read() {
        return count > 0 ? pushed[--count] : reader.read();
    }

    /** Takes the char back; the end (-1) is not a char and is not taken back. */
    public void unread(int c) {
        if (c == -1) {
            return;
        }
        if (count == pushed.length) {
            throw new IllegalStateException("Pushback buffer overflow");
        }
        pushed[count++] = c;
    }
}
