/*
 * Helpers that size and pad big-integer byte encodings, plus a string decoder that XORs each
 * character.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class BigIntegerBytes
{
    public static String decodeString(Object encoded) {
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        int index = length - 1;
        // characters are XOR-ed with two alternating keys, starting from the end
        while (index >= 0) {
            char current = text.charAt(index);
            int next = index - 1;
            // Counting from the last character, positions 0, 2, 4 and so on from the end are
            // XOR-ed with 0x53 and the others with 0x6f. For a string of length 3, indexes 2 and 0
            // use 0x53.
            chars[index] = (char) (current ^ 0x53);
            if (next < 0) {
                break;
            }
            index = next - 1;
            chars[next] = (char) (text.charAt(next) ^ 0x6f);
        }
        return new String(chars);
    }

    public int getKeyByteLength(ECCurve curve)
    {
        // Ceiling division by 8: 256 gives 32 and 521 gives 66.
        return (curve.LE() + 7) / 8;
    }

    public byte[] toFixedBytes(BigInteger value, int length)
    {
        // toByteArray gives big-endian two's complement, so a positive 256-bit value can come back
        // as 33 bytes with a leading zero sign byte. The first branch keeps only the last length
        // bytes.
        byte[] bytes = value.toByteArray();
        if (length < bytes.length)
        {
            byte[] result = new byte[length];
            System.arraycopy(bytes, bytes.length - result.length, result, 0, result.length);
            return result;
        }
        else if (length > bytes.length)
        {
            // Shorter encodings are left-padded with zero bytes, and an exact fit returns the
            // toByteArray array itself.
            byte[] result = new byte[length];
            System.arraycopy(bytes, 0, result, result.length - bytes.length, bytes.length);
            return result;
        }

        return bytes;
    }

    public int getParamByteLength(FieldElement3 element)
    {
        return (element.getFieldSize() + 7) / 8;
    }
}
