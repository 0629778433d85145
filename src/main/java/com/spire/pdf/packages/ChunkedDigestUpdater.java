/*
 * Passes bytes to a ChunkSink and counts advanced bytes, ending a chunk at each flushBlockSize
 * boundary and opening the next until sourceLength is covered. write only forwards bytes; advance
 * or increment must count them.
 */
package com.spire.pdf.packages;

public class ChunkedDigestUpdater
implements DigestUpdater
{
    private final ChunkSink sink;
    private final int blockSize;
    private int remaining;
    private int untilFlush;

    public ChunkedDigestUpdater(ChunkSink sink, int sourceLength, int flushBlockSize)
    {
        this.blockSize=flushBlockSize;
        this.sink=sink;
        this.remaining=sourceLength;
        this.untilFlush=blockSize;
    }

    @Override
    public void advance(int len)
    {
        // A flush happens only when the count hits exactly zero, so len must not cross a boundary.
        // With length 10 and block 4, chunks of 4, 4 and 2 are ended.
        untilFlush-=len;
        if (untilFlush==0)
        {
            sink.endChunk(PdfMath.minInt(blockSize, remaining));
            remaining-=blockSize;
            if (remaining>0)
            {
                untilFlush=PdfMath.minInt(blockSize, remaining);
                sink.beginChunk();
            }
        }
    }

    @Override
    public void increment()
    {
        advance(1);
    }

    @Override
    public void write(byte[] input, int len)
    {
        sink.writeBytes(input, len);
    }

}
