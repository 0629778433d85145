package com.spire.pdf.packages;

public class BufferState
{
    public int bufferSize;
    public BufferCursor2 cipher;
    public byte[] data;
    public long position;
    public int offset;
    public int limit;

    public BufferState(int bufferSize, int offset, int limit)
    {
        this.bufferSize = bufferSize;
        this.offset = offset;
        this.limit = limit;
        this.cipher= new BufferCursor2(bufferSize,offset);
    }

    /** A record of nothing yet: no platform, offset or format. */
    public BufferState()
    {
        this(0, 0, 0);
    }

    /** A copy of the record, its bytes and position, with a cursor of its own. */
    public BufferState(BufferState other)
    {
        this(other.bufferSize, other.offset, other.limit);
        this.data = other.data == null ? null : other.data.clone();
        this.position = other.position;
    }

    public void processBlock()
    {
        byte[][] dataRef = new byte[][]{this.data};
        long[] posRef = new long[]{this.position};

        this.cipher.clearEntries(dataRef, posRef);

        this.data = dataRef[0];
        this.position = posRef[0];
    }
}
