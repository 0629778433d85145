/*
 * Holds a coefficient table with a separately set logical length, plus a byte buffer and count,
 * flag and timestamp values that are only stored and returned; computeNextTerm turns the table
 * into an offset and length for one item, and getRange and getBounds pass straight through to it.
 */
package com.spire.pdf.packages;

public class BitPoly {

    private int[] coefficients;
    private int length;

    private byte[] data = null;
    private long count;
    private byte flag;
    private long timestamp;


    public int[] getCoefficients() {
        return coefficients;
    }

    public void setCoefficients(int[] coefficients) {
        this.coefficients = coefficients;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public long getCount() {
        return count;
    }

    public byte getFlag() {
        return flag;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * Skips zero entries after n, stopping at the logical length, then writes coefficients[n]-1 to
     * r[0] and the gap to the next nonzero entry to next[0]: {3,0,0,7} with length 4 and n 0 gives
     * r 2 and next 4. If the scan runs past the array's end, neither output is written.
     */
    public void computeNextTerm(int n, int[] r, int[] next) {
        int j;
        for (j = n + 1; j < getLength() && getCoefficients()[j] == 0; j++)
            ;
        if (getCoefficients().length > j) {
            next[0] = getCoefficients()[j] - getCoefficients()[n];
            r[0] = getCoefficients()[n] - 1;
        }
    }

    /** The offset in the data and the length of item n of the table. */
    public void getRange(int n, int[] offset, int[] length) {
        computeNextTerm(n, offset, length);
    }

    /** The offset in the data and the length of item n: the same as {@link #getRange}. */
    public void getBounds(int n, int[] offset, int[] length) {
        getRange(n, offset, length);
    }

    public byte[] getBytes() {
        return data;
    }

    public int getLength() {
        return length;
    }

    public void setFlag(byte flag) {
        this.flag = flag;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
