/*
 * Argument exception for a value outside the expected range that can also carry a byte array and
 * an index; index stays -1 unless the three-argument constructor sets it.
 */
package com.spire.pdf.packages;

@Marker
public final class RangeException extends ArgumentException {

    private int index = -1;
    private byte[] data;

    public RangeException() {
        this("Value does not fall within the expected range.");
    }

    public RangeException(String message) {
        super(message);
    }

    public RangeException(String message, Throwable cause) {
        super(message, cause);
    }

    public RangeException(String message, byte[] b, int index) {
        super(message);
        // The array is stored as given, not copied, and getData returns that same reference.
        this.data = b;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public byte[] getData() {
        return data;
    }
}
