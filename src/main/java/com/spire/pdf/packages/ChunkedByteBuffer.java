/*
 * Stores bytes in a growing list of arrays addressed by int offset. chunkIndex picks the array for
 * an offset, maskOffset turns the offset into a position inside that array, and ensureChunk
 * allocates arrays up to that index on demand. The bulk writeChunk and readChunk loop chunk by
 * chunk, while storeByte and loadByte touch a single byte.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a byte buffer stored in chunks of doubling size, so growing it never
 * copies the data already stored.
 */
public final class ChunkedByteBuffer extends ByteBuffer2
{
    private static final int DEFAULT_SHIFT = 8;

    /**
     * Chunk j holds 1 << (max(0, j - 1) + shift) bytes, so chunks 0 and 1 are the same size and
     * chunk j >= 1 starts at offset 1 << (shift + j - 1); with shift 8, chunk 2 covers offsets 512
     * to 1023.
     */
    private List<byte[]> chunks = new ArrayList<byte[]>();
    private final int shift;

    public ChunkedByteBuffer()
    {
        this(DEFAULT_SHIFT);
    }

    public ChunkedByteBuffer(int shift)
    {
        super(0, Integer.MAX_VALUE, true);
        this.shift = shift;
    }

        private int maskOffset(int chunk, int value)
    {
        // Clears only the bit that marks the chunk start. With shift 8, offset 600 in chunk 2
        // loses bit 9 (512) and becomes 88; chunk 0 clears bit 8, which is already zero there.
        return ~(1 << Math.max(shift, shift + chunk - 1)) & value;
    }

    private byte[] ensureChunk(int index)
    {
        if (index >= chunks.size())
        {
            for (int j = chunks.size(); j < (index + 1); j++)
            {
                    byte[] newChunk = new byte[1 << Math.max(0, j - 1) + shift];
                chunks.add(newChunk);
            }
        }
        return chunks.get(index);
    }

    private int chunkIndex(int offset)
    {
        // Bit length of offset >> shift. With shift 8, offset 255 gives 0, 256 gives 1, and 1500
        // (1500 >> 8 = 5) gives 3.
        return 31 - Integer.numberOfLeadingZeros(offset >> shift) + 1;
    }

    @Override
    public void clear()
    {
        chunks = null;
    }

    @Override
    public int writeChunk(int offset, byte[] bytes, int arrayOffset, int count)
    {
      int n = 0;
      for (int position = offset; n < count;)
      {
          int chunk = chunkIndex(position);
          int indexInChunk = maskOffset(chunk, position);
          byte[] values = ensureChunk(chunk);

          // Stops at the end of the chunk, so offset 250 with count 10 writes 6 bytes into chunk 0
          // and then 4 into chunk 1.
          int writeCount = Math.min(count - n, values.length - indexInChunk);
          System.arraycopy(bytes, arrayOffset, values, indexInChunk, writeCount);

          position += writeCount;
          arrayOffset += writeCount;
          n += writeCount;
      }
      return n;
    }

        @Override
        public void storeByte(int index, byte value)
    {
        int chunk = chunkIndex(index);
        int indexInChunk = maskOffset(chunk, index);
        byte[] values = ensureChunk(chunk);

        values[indexInChunk] = value;
    }

            @Override
            public int readChunk(int offset, byte[] buff, int arrayOffset, int count)
    {
      int n = 0;
      for (int file = offset; n < count;)
      {
          int chunk = chunkIndex(file);
          int indexInChunk = maskOffset(chunk, file);
          // Reading also allocates missing chunks, so positions never written read as zero.
          byte[] values = ensureChunk(chunk);

          int readCount = Math.min(count - n, values.length - indexInChunk);
          System.arraycopy(values, indexInChunk, buff, arrayOffset, readCount);

          file += readCount;
          arrayOffset += readCount;
          n += readCount;
      }
      return n;
    }

            @Override
            public int loadByte(int index)
    {
        int chunk = chunkIndex(index);
        int indexInChunk = maskOffset(chunk, index);
        byte[] values = ensureChunk(chunk);

        // The byte is sign-extended, so results range from -128 to 127.
        return values[indexInChunk];
    }
}
