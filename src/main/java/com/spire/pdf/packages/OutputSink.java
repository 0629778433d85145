/*
 * Builds DataOutput-style and bit-level writes on two abstract byte writers that subclasses
 * supply. Multi-byte values are split in a shared eight-byte buffer in the order set by the
 * inherited byteOrder, then passed to write(byte[], int, int). Bit writes read back the partly
 * filled current byte, merge the new bits into it, write it, and step the position back one byte
 * so the next bits land in the same byte. bitOffset counts how many high bits of that byte are
 * already used.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteOrder;

/** @exclude */
public abstract class OutputSink extends BufferedBitReader implements BufferedSink
{
    /**
     * writeShort, writeInt and writeLong all reuse this buffer, and each passes its bytes to write
     * before the next fill.
     */
    private final byte[] scratchBuffer;

    /**
     * Constructor.
     */
    public OutputSink()
    {
        scratchBuffer = new byte[8];
    }

    //region DataOutput

    /** {@inheritDoc} */
    @Override
    public abstract void write(int b) throws IOException;

    /** {@inheritDoc} */
    @Override
    public void write(byte[] b) throws IOException
    {
        write(b, 0, b.length);
    }

    /** {@inheritDoc} */
    @Override
    public abstract void write(byte[] b, int off, int len) throws IOException;

    /** {@inheritDoc} */
    @Override
    public void writeBoolean(boolean v) throws IOException
    {
        // Writes a single byte, 1 for true and 0 for false.
        write(v ? 1 : 0);
    }

    /** {@inheritDoc} */
    @Override
    public void writeByte(int v) throws IOException
    {
        write(v);
    }

    /** {@inheritDoc} */
    @Override
    public void writeBytes(String s) throws IOException
    {
        // Encodes with the platform default charset through String.getBytes and writes no length
        // prefix.
        write(s.getBytes());
    }

    /** {@inheritDoc} */
    @Override
    public void writeChar(int v) throws IOException
    {
        // A char goes out as a 16-bit value in the current byte order.
        writeShort(v);
    }

    /** {@inheritDoc} */
    @Override
    public void writeChars(String s) throws IOException
    {
        char[] chars = s.toCharArray();
        writeChars(chars, 0, chars.length);
    }

    /** {@inheritDoc} */
    @Override
    public void writeDouble(double v) throws IOException
    {
        // The raw IEEE bits go out as a long, so they follow byteOrder.
        writeLong(Double.doubleToLongBits(v));
    }

    /** {@inheritDoc} */
    @Override
    public void writeFloat(float v) throws IOException
    {
        writeInt(Float.floatToIntBits(v));
    }

    /** {@inheritDoc} */
    @Override
    public void writeInt(int v) throws IOException
    {
        // Example: v = 0x01020304 gives bytes 01 02 03 04 big-endian and 04 03 02 01
        // little-endian.
        if (byteOrder == ByteOrder.BIG_ENDIAN)
        {
            scratchBuffer[0] = (byte)(v >> 24);
            scratchBuffer[1] = (byte)(v >> 16);
            scratchBuffer[2] = (byte)(v >> 8);
            scratchBuffer[3] = (byte)v;
        }
        else
        {
            scratchBuffer[3] = (byte)(v >> 24);
            scratchBuffer[2] = (byte)(v >> 16);
            scratchBuffer[1] = (byte)(v >> 8);
            scratchBuffer[0] = (byte)v;
        }
        
        write(scratchBuffer, 0, 4);
    }

    /** {@inheritDoc} */
    @Override
    public void writeLong(long v) throws IOException
    {
        if (byteOrder == ByteOrder.BIG_ENDIAN)
        {
            scratchBuffer[0] = (byte)(v >> 56);
            scratchBuffer[1] = (byte)(v >> 48);
            scratchBuffer[2] = (byte)(v >> 40);
            scratchBuffer[3] = (byte)(v >> 32);
            scratchBuffer[4] = (byte)(v >> 24);
            scratchBuffer[5] = (byte)(v >> 16);
            scratchBuffer[6] = (byte)(v >> 8);
            scratchBuffer[7] = (byte)v;
        }
        else
        {
            scratchBuffer[7] = (byte)(v >> 56);
            scratchBuffer[6] = (byte)(v >> 48);
            scratchBuffer[5] = (byte)(v >> 40);
            scratchBuffer[4] = (byte)(v >> 32);
            scratchBuffer[3] = (byte)(v >> 24);
            scratchBuffer[2] = (byte)(v >> 16);
            scratchBuffer[1] = (byte)(v >> 8);
            scratchBuffer[0] = (byte)v;
        }
        
        write(scratchBuffer, 0, 8);
    }

    /** {@inheritDoc} */
    @Override
    public void writeShort(int v) throws IOException
    {
        if (byteOrder == ByteOrder.BIG_ENDIAN)
        {
            scratchBuffer[0] = (byte)(v >> 8);
            scratchBuffer[1] = (byte)v;
        }
        else
        {
            scratchBuffer[1] = (byte)(v >> 8);
            scratchBuffer[0] = (byte)v;
        }
        
        write(scratchBuffer, 0, 2);
    }

    /** {@inheritDoc} */
    @Override
    public void writeUTF(String str) throws IOException
    {
        ByteOrder currentOrder = getByteOrder();
        setByteOrder(ByteOrder.BIG_ENDIAN);

        ByteArrayOutputStream encoded = new ByteArrayOutputStream();
        DataOutputStream dataOut = new DataOutputStream(encoded);
        // DataOutputStream always writes a big-endian two-byte length followed by modified UTF-8,
        // and those bytes are passed on unchanged.
        dataOut.writeUTF(str);
        write(encoded.toByteArray(), 0, encoded.size());

        setByteOrder(currentOrder);
    }

    //endregion

    /**
     * Writes out the current partial byte, clearing its unused low bits.
     */
    public final void flushBits3() throws IOException
    {
        ensureOpen();

        // With bitOffset 0 there is no partial byte, so nothing is written.
        if (bitOffset != 0)
        {
            int bitOffsetCopy = bitOffset;
            // The partial byte was written before and the position stepped back onto it, so this
            // read returns its current contents; at end of data it counts as zero.
            int b = readRawByte();
            if(b == -1)
            {
                bitOffset = 0;
                b = 0;
            }
            else
            {
                // Stepping back over the byte just read makes write(b) overwrite it in place.
                setPosition(getPosition() - 1L);
                // Example: bitOffset 3 gives the mask -1 << 5, which keeps the three used high
                // bits and clears the low five.
                b = b &(-1 << (8 - bitOffsetCopy));
            }

            write(b);
        }
    }

    /**
     * Writes the low numberOfBits bits of value, most significant bit first.
     */
    @Override
    public void writeBits(long value, int numberOfBits) throws IOException
    {
        ensureOpen();
        
        // First fill the free low bits of the partial byte, if there is one.
        if (bitOffset > 0)
        {
            int bitOffsetCopy = bitOffset;
            int b = readRawByte();
            
            if (b == -1)
                b = 0;
            else
                setPosition(getPosition() - 1);
            
            // Example: bitOffset 3 leaves 5 free bits in the current byte.
            int remBitsInByte = 8 - bitOffsetCopy;
            if (numberOfBits >= remBitsInByte)
            {
                // The mask has the low remBitsInByte bits set, for example 0x1F for 5. The highest
                // remaining bits of value fill them, and the used high bits of b are kept.
                int mask = (-1 << (32 - remBitsInByte)) >>> (32 - remBitsInByte);
                numberOfBits -= remBitsInByte;
                b = ((int)((value >> numberOfBits) & mask)) | (b & ~mask);
                
                write(b);
            }
            else
            {
                // All new bits fit inside the current byte. Example: bitOffset 2 with 3 bits gives
                // newBitOffset 5, so the bits are shifted left by 3 into bits 5 to 3.
                int newBitOffset = bitOffsetCopy + numberOfBits;
                int mask = (-1 << (32 - numberOfBits)) >>> (32 - numberOfBits);
                b = (b & ~(mask << (8 - newBitOffset))) | ((((int)value) & mask) << (8 - newBitOffset));
                numberOfBits = 0;

                write(b);
                // Stepping back keeps this byte current for the next call.
                setPosition(getPosition() - 1);
                bitOffset = newBitOffset;
            }
        }
        
        // Whole bytes go out most significant first, each taking the next eight bits below those
        // already written.
        while (numberOfBits > 7)
        {
            numberOfBits -= 8;
            write((int)((value >> numberOfBits) & 0xFF));
        }
        
        if (numberOfBits > 0)
        {
            // The last 1 to 7 bits go to the top of a new byte with the low bits zero; for
            // example, 3 bits of 0b101 give 0xA0.
            write((int)((value << (8 - numberOfBits)) & 0xFF));
            // Step back onto this byte and record how many of its bits are used, so the next bit
            // write continues in it.
            setPosition(getPosition() - 1);

            bitOffset = numberOfBits;
        }
    }

    @Override
    public void writeBit(int bit) throws IOException
    {
        // Only the low bit of bit is written.
        writeBits(bit, 1);
    }
    
    //region Bulk Write

    @Override
    public void writeChars(char[] data, int offset, int count) throws IOException
    {
        // The range is checked before anything is written, so a bad range writes nothing; each
        // bulk writer below repeats this check.
        if (offset < 0 || count < 0 || offset + count > data.length)
            throw new IndexOutOfBoundsException();
        
        // Each char goes through writeShort, so it follows byteOrder.
        for (int i = 0; i < count; i++)
            writeShort(data[offset + i]);
    }

    @Override
    public void writeDoubles(double[] data, int offset, int count) throws IOException
    {
        if (offset < 0 || count < 0 || offset + count > data.length)
            throw new IndexOutOfBoundsException();
        
        // Each element goes through the single-value writer, so every element follows byteOrder.
        for (int i = 0; i < count; i++)
            writeDouble(data[offset + i]);
    }

    @Override
    public void writeFloats(float[] data, int offset, int count) throws IOException
    {
        if (offset < 0 || count < 0 || offset + count > data.length)
            throw new IndexOutOfBoundsException();
        
        for (int i = 0; i < count; i++)
            writeFloat(data[offset + i]);
    }

    @Override
    public void writeInts(int[] data, int offset, int count) throws IOException
    {
        if (offset < 0 || count < 0 || offset + count > data.length)
            throw new IndexOutOfBoundsException();
        
        for (int i = 0; i < count; i++)
            writeInt(data[offset + i]);
    }

    @Override
    public void writeLongs(long[] data, int offset, int count) throws IOException
    {
        if (offset < 0 || count < 0 || offset + count > data.length)
            throw new IndexOutOfBoundsException();
        
        for (int i = 0; i < count; i++)
            writeLong(data[offset + i]);
    }

    @Override
    public void writeShorts(short[] data, int offset, int count) throws IOException
    {
        if (offset < 0 || count < 0 || offset + count > data.length)
            throw new IndexOutOfBoundsException();
        
        for (int i = 0; i < count; i++)
            writeShort(data[offset + i]);
    }

    //endregion
}
