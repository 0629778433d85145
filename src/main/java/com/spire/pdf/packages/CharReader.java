package com.spire.pdf.packages;

/**
 * A source of characters read in blocks.
 */
public interface CharReader {

    /**
     * Reads characters into the buffer.
     *
     * @param buffer the buffer to fill
     * @param start where in the buffer the characters go
     * @param length the most characters to read
     * @return the number of characters read, or -1 at the end of the source
     */
    int readChars(char[] buffer, int start, int length);
}
