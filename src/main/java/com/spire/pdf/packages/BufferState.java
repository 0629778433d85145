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

    public void processBlock()
    {
        byte[][] dataRef = new byte[][]{this.data};
        long[] posRef = new long[]{this.position};

        this.cipher.clearEntries(dataRef, posRef);

        this.data = dataRef[0];
        this.position = posRef[0];
    }
}
