/*
 * Unpacks fixed-width bit fields from a byte array, with one field per entry of operandCount,
 * whose low 16 bits give its width. Each field's raw value is multiplied by its scale, rounded and
 * cast to a byte. The hooks offset and store are applied, and the result is copied out. State is
 * kept between calls: nestingDepth is the bit accumulator, bitsPending counts the bits it holds,
 * and bitOffset is the read position inside the current byte. This lets successive decode calls
 * continue mid-byte, and reset clears all three.
 */
package com.spire.pdf.packages;

public class WeightedBitCodec implements PackedComponentDecoder
{
    private final int[] operandCount;
    private final double[] scales;
    private int totalBits;
    private int nestingDepth;
    private int bitsPending;
    private int bitOffset;

    public WeightedBitCodec(int[] operandCount, double[] scales)
    {
        // A scale is needed for each field, so the two arrays must have equal length. Both are
        // kept by reference.
        if (operandCount.length != scales.length)
            throw new ArgumentException(StringDecoder17.decodeString(""));
        this.operandCount = operandCount;
        this.scales = scales;
        for (int i = 0; i < operandCount.length; i++)
        {
            totalBits += operandCount[i] & 0xffff;
        }
    }

    public int offset(int rowIndex)
    {
        return 0;
    }

    public void store(int rowIndex, byte value)
    {
    }

    @Override
    public void seek(byte[] data, int dataOffset, int offset, int length)
    {
        // Gives the bit position inside a byte after skipping length whole groups plus offset
        // bits. With totalBits 12, length 3 and offset 0, this is 36 % 8 = 4.
        bitOffset = (totalBits * length + offset) % 8;
    }

    @Override
    public void reset()
    {
        bitsPending = 0;
        nestingDepth = 0;
        bitOffset = 0;
    }

    @Override
    public int[] getBitCounts()
    {
        return operandCount;
    }

    @Override
    public byte[] decode(byte[] data, int[] byteOffset)
    {
        byte[] values = new byte[operandCount.length];
        // byteOffset is a one-element array so that unpack can advance it in place, and the caller
        // sees the new position.
        unpack(values, data, byteOffset, bitOffset, 1);
        return values;
    }

    public void unpack(byte[] values, byte[] data, int[] byteOffset, int bitOffset, int length)
    {
        // Keeps only the bits of the first byte not yet read. With bitOffset 3 the mask is (1 <<
        // 5) - 1 = 31.
        int bitMask = (1 << (8 - bitOffset)) - 1;
        for (int numBitsRead = totalBits * length; numBitsRead > 0; )
        {
            for (int i = 0; i < operandCount.length; )
            {
                int numBitsThisElement = operandCount[i] & 0xffff;
                // Pull bytes into the bit buffer until the current component is complete
                while (bitsPending < numBitsThisElement)
                {
                    nestingDepth <<= 8 - bitOffset;
                    nestingDepth |= bitMask & (int)(data[byteOffset[0]] & 0xff);
                    // Reads no more than remains in the byte or in the group. When the read stops
                    // short of the byte end, the shift on the next line drops the unread low bits.
                    int nread = PdfMath.minInt(8 - bitOffset, numBitsRead);
                    if (bitOffset + nread < 8)
                    {
                        nestingDepth >>= 8 - bitOffset - nread;
                    }
                    bitsPending += nread;
                    numBitsRead -= nread;
                    bitOffset += nread;
                    if (bitOffset == 8)
                    {
                        bitOffset = 0;
                        bitMask = 0xff;
                        // The byte is used up, so reading moves to the next byte, and all eight
                        // bits of that byte become usable.
                        byteOffset[0]++;
                    }
                    else
                    {
                        bitMask = (1 << (8 - bitOffset)) - 1;
                    }
                }
                // Emit every component that is fully held in the bit buffer
                while (bitsPending >= numBitsThisElement)
                {
                    int shift = bitsPending - numBitsThisElement;
                    int mask = (1 << numBitsThisElement) - 1;
                    // Takes the oldest pending bits. With width 4, bitsPending 8 and accumulator
                    // 0xA5, the shift is 4 and bits is 10.
                    int bits = (nestingDepth >> shift) & mask;
                    // Adding 0.5 before the int cast rounds to the nearest value. A scale of 0.25
                    // applied to 10 gives 2.5 + 0.5 = 3.
                    byte datum = (byte)((int)(scales[i] * bits + 0.5) + offset(i));
                    store(i, datum);
                    if (values != null)
                    {
                        values[i] = datum;
                    }
                    bitsPending -= numBitsThisElement;
                    ++i;
                    // This stops before operandCount is read past its end once the last field of
                    // the group is emitted.
                    if (i == operandCount.length)
                        break;
                    numBitsThisElement = operandCount[i] & 0xffff;
                }
            }
        }
        // The parameter shadows the field, so the final position is written back for the next
        // decode call.
        this.bitOffset = bitOffset;
    }
}
