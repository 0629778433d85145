/*
 * Packs bit codes most significant bit first into a byte buffer and passes whole bytes to a
 * DigestUpdater. The inherited position marks the byte being filled, and bitsLeft2 counts its free
 * bits, with 8 meaning the byte is empty.
 */
package com.spire.pdf.packages;

public class BitOutputStream
    extends BitReader5
{
    private final DigestUpdater output;

    private final byte[] buffer;

    private int bitsLeft2 = 8;

    private final int capacity;

    public BitOutputStream(DigestUpdater output, int capacity)
    {
        this.output = output;
        buffer = new byte[capacity];
        this.capacity = buffer.length;
    }

    private void flushBuffer()
    {
        if (position > 0)
        {
            output.write(buffer, position);

            // writeBits ORs into bytes, so any byte it reuses must start at zero.
            if (bitsLeft2 == 8)
            {
                ArrayUtils3.clearBytes(buffer, 0, buffer.length);
            }
            else
            {
                // keep the partially filled byte at the start
                buffer[0] = buffer[position];
                ArrayUtils3.clearBytes(buffer, 1, buffer.length - 1);
            }

            position = 0;
        }
    }

    public void finish()
    {
        // A partly filled byte is written only after alignToByte has moved position past it.
        flushBuffer();
        output.flush();
    }

    public void writeBits(BitCode bitString)
    {
        int bitCount = bitString.getBitCount();
        int value = bitString.getValue();

        // Example: with 3 free bits and a 5-bit code, the top 3 bits close this byte and the last
        // 2 open the next, which leaves 6 free.
        while (bitCount > bitsLeft2)
        {
            buffer[position] |= (value >> (bitCount - bitsLeft2)) & 0x000000FF;
            bitCount -= bitsLeft2;
            ++position;
            bitsLeft2 = 8;
        }

        buffer[position] |= (byte)(((byte)(value & BitMasks.MASKS[bitCount])) << (bitsLeft2 - bitCount)) & 0x000000FF;
        bitsLeft2 -= bitCount;

        if (bitsLeft2 == 0)
        {
            ++position;
            bitsLeft2 = 8;
        }

        // After this check, three bytes from position onward are writable for the next call.
        if (position + 3 > capacity)
        {
            flushBuffer();
        }
    }

    public void alignToByte()
    {
        if (bitsLeft2 != 8)
        {
            ++position;
            bitsLeft2 = 8;
        }
    }
}
