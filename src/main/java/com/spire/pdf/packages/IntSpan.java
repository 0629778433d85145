/*
 * A mutable start-and-length pair with a parity test and a midpoint index.
 */
package com.spire.pdf.packages;

public class IntSpan {
    public int start;
    public int length;

    public IntSpan(int start, int length) {
        this.start = start;
        this.length = length;
    }

    public boolean isLengthEven() {
        return length % 2 == 0;
    }

    // Start index plus half the length, rounded down.
    public int midpoint() {
        // The two branches agree for non-negative lengths, but for odd negative lengths floor
        // rounds down, so start 0 with length -3 gives -2 rather than -1.
        return isLengthEven() ? start + (length / 2) : start + (int) Math.floor(length / 2.0);
    }
}
