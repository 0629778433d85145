package com.spire.pdf.packages;

/**
 * Takes the encoded rows of an image strip by strip: the bytes of the rows, then how many rows
 * they were, so that the output can tell where each strip ends.
 */
public interface DigestUpdater {

    /** Writes the first length bytes of the buffer. */
    void write(byte[] buffer, int length);

    /** Counts rows as written. */
    void advance(int rows);

    default void update(byte[] buffer, int length) {
        write(buffer, length);
    }

    default void skip(int rows) {
        advance(rows);
    }

    default void complete(int rows) {
        advance(rows);
    }

    default void increment() {
        advance(1);
    }

    /** Counts a row as written, its bytes written out (the CCITT encoder's BitOutputStream ends each row so). */
    default void flush() {
        increment();
    }
}
