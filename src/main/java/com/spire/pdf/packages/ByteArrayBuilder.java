package com.spire.pdf.packages;

/**
 * A growable byte buffer.
 */
public class ByteArrayBuilder
{
    public static final int DEFAULT_CAPACITY = 256;
    public static final int GROW_SIZE = 512;
    public byte buffer[];
    public int count;

    /**
     * Creates a new ByteArrayBuilder with a default capacity of 256
     * bytes.
     */
    public ByteArrayBuilder()
    {
        buffer = new byte[DEFAULT_CAPACITY];
    }
   
    /**
     * Creates a new ByteArrayBuilder with a capacity of the specified
     * size.
     *
     * @param size The initial size of this builder's capacity.
     */
    public ByteArrayBuilder(int size)
    {
        buffer = new byte[size];
    }

    /**
     * Resets the ByteArrayBuilder such that the next bytes written will
     * start at position zero, and overwrite the previous contents.  Note
     * that this does not reset the capacity of the builder.
     */
    public void reset()
    {
        count = 0;
    }

    /**
     * Copies the specified number of bytes from the builder, starting at
     * index <code>offset</code>, into <code>dest</code>.
     *
     * @param offset     The offset into the builder to begin copying bytes from.
     * @param size       The number of bytes to copy.
     * @param dest       The array to copy into.
     * @param destOffset The offset into <code>dest</code> to start writing at.
     */
    public void copyTo(int offset, int size, byte[] dest, int destOffset)
    {
        System.arraycopy(buffer, offset, dest, destOffset, size);
    }

    /**
     * Appends one byte to the end of the builder, growing it by 512 bytes
     * when full.
     *
     * @param ch The byte to write to the builder.
     */
    public void write(int ch)
    {
        if (count == buffer.length)
        {    // rebuild with larger capacity
            byte small[] = buffer;
            buffer = new byte[buffer.length + GROW_SIZE];
            System.arraycopy(small, 0, buffer, 0, count);
        }

        buffer[count++] = (byte)ch;
    }

    /**
     * Returns the number of bytes written to the ByteArrayBuilder since the
     * last reset.
     *
     * @return The total number of bytes written to the builder since the most
     *  recent reset.
     */
    public int size()
    {
        return count;
    }

    /**
     * Returns the integer value of the byte at a given position relative to
     * the start of the builder.
     *
     * @param pos The position of the byte of interest, relative
     * to the start of the builder. Must be 0 <= pos < size().
     * @return The integer value of the byte at position pos.
     * @throws ArgumentException The pos parameter is not correct.
     */
    public int byteAt(int pos)
    {
        if (pos >= count)
        {
            throw new ArgumentException();
        }

        return 0xFF & (int)(buffer[pos] & 0xFF);
    }
}
