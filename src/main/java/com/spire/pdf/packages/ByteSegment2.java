/*
 * Plain holder for a slice of a byte array together with the AsyncResult2 it belongs to.
 */
package com.spire.pdf.packages;

public class ByteSegment2 {
    public AsyncResult2 owner;
    public byte[] data;
    public int offset;
    public int length;
    public int limit;
    public ByteSegment2(byte[] data, int offset, int length, AsyncResult2 owner)
    {
        this.data = data;
        this.offset = offset;
        this.length = length;
        // limit starts equal to length; both fields are public and can diverge afterwards.
        this.limit = length;
        this.owner = owner;
    }
}
