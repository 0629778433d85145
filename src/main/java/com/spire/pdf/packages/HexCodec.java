/*
 * BinaryCodec for hexadecimal text: encoding reports a ratio of 2 output bytes per input byte and
 * decoding a ratio of 1, and toHexString delegates to ByteCodec3.
 */
package com.spire.pdf.packages;

public class HexCodec
        implements BinaryCodec
{
    private static final byte[] EMPTY_BYTES = new byte[0];

    @Override
    public int getEncodeRatio()
    {
        return 2;
    }

    /**
     * Writes two bytes per input byte, high nibble first, and returns twice aLength.
     */
    @Override
    public int encode(byte[] aData, int aStart, int aLength, byte[] aDst,
                      int aDstOffset)
    {
        int a = 0;
        int b = 0;
        while (a < aLength)
        {
            aDst[aDstOffset + b] = EMPTY_BYTES[(TypeUtil
                    .toInt(aData[aStart], 6) >> 4) & 0xF];
            aDst[aDstOffset + b + 1] =
                    EMPTY_BYTES[TypeUtil.toInt(aData[aStart++],
                            6) & 0xF];
            a++;
            b += 2;
        }
        return aLength * 2;
    }

    @Override
    public int decode(byte[] aData, int aStart, int aLength, byte[] aDst,
                      int aDstOffset)
    {
        // One output byte per pair of input characters; an odd trailing character is ignored.
        int a = aLength / 2;
        int b = 0;
        while (b < a)
        {
            byte c = aData[b * 2 + aStart];
            byte d = aData[b * 2 + aStart + 1];
            // Characters below 'a' are read as the digits '0' to '9', the rest as 'a' to 'f'. For
            // "3f", '3' gives 0x30 here and 'f' adds 15, giving 0x3F.
            if (TypeUtil.toInt(c, 6) <
                    TypeUtil.toInt(TypeUtil.toByte('a', 4),
                            6))
            {
                aDst[aDstOffset] = TypeUtil
                        .toByte(((TypeUtil.toInt(c,
                                6) - '0') <<
                                4), 9);
            }
            else
            {
                aDst[aDstOffset] = TypeUtil
                        .toByte(((TypeUtil.toInt(c,
                                6) - 'a' + 10) <<
                                4), 9);
            }
            if (TypeUtil.toInt(d, 6) <
                    TypeUtil.toInt(TypeUtil.toByte('a', 4),
                            6))
            {
                aDst[aDstOffset] = (byte)(TypeUtil.toInt(aDst[aDstOffset],
                        6) + TypeUtil.toInt(TypeUtil.toByte(TypeUtil
                        .toInt(d, 6) -
                        '0', 9), 6));
            }
            else
            {
                aDst[aDstOffset] = (byte)(TypeUtil.toInt(aDst[aDstOffset],
                        6) + TypeUtil.toInt(TypeUtil.toByte(TypeUtil
                        .toInt(d, 6) -
                        'a' + 10, 9), 6));
            }
            aDstOffset++;
            b++;
        }
        // Returns the number of bytes written to aDst.
        return a;
    }

    @Override
    public int getDecodeRatio()
    {
        return 1;
    }

    /** The bytes as hexadecimal digits, two to a byte. */
    public static String toHexString(byte[] data)
    {
        return ByteCodec3.toHexString(data);
    }
}
