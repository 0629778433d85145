package com.spire.pdf.packages;

import java.math.BigInteger;

public class BigIntegerBytes
{
    /** Hands back a hidden string as it is: this part's strings stay hidden. */
    public static String decodeString(Object encoded) {
        return (String) encoded;
    }

    public int getKeyByteLength(ECCurve curve)
    {
        return (curve.LE() + 7) / 8;
    }

    public byte[] toFixedBytes(BigInteger value, int length)
    {
        byte[] bytes = value.toByteArray();
        if (length < bytes.length)
        {
            byte[] result = new byte[length];
            System.arraycopy(bytes, bytes.length - result.length, result, 0, result.length);
            return result;
        }
        else if (length > bytes.length)
        {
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
