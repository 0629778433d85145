/*
 * Holds rectangle edges plus extra fields; readFrom fills five of them from a CmapInput.
 */
package com.spire.pdf.packages;

public class PageRect {
    public long top;
    public long left;
    public long right;
    public long bottom;
    public long extra;
    public byte[] data;
    public long length;

    public void readFrom(CmapInput input) throws Exception {
        // The read order is left, top, right, bottom, extra; data and length stay untouched.
        this.left = input.readLong();
        this.top = input.readLong();
        this.right = input.readLong();
        this.bottom = input.readLong();
        this.extra = input.readLong();
    }
}
