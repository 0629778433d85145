/*
 * Keeps two static lookup tables for serialized values, both filled by the static initializer
 * before initialized is set. typeTable maps a serial index to a runtime type, and typeCodes maps a
 * RuntimeType2 type code to that index. typeCodeOf and typeAt use them to translate in each
 * direction. isSimpleType and checkSerializable classify types, and reverseBytes swaps byte order
 * in place.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public class SerialTypes
{

    public static byte[] emptyBytes = {};

    public static boolean initialized = false;
    /**
     * Indices 0 and 4 are never filled and 17 is set to null, so typeAt returns null for them.
     * Several indices share a type; for example, 8 and 14 both hold int.
     */
    public static RuntimeType2[] typeTable = new RuntimeType2[19];

    /**
     * Codes not listed in the initializer stay 0. Example: code 3 maps to index 1, whose typeTable
     * entry is boolean.
     */
    public static byte[] typeCodes = new byte[30];

    static
    {
        initialized = false;

        typeTable[1] = TypeUtil.typeOf(boolean.class);
        typeTable[2] = TypeUtil.typeOf(byte.class);
        typeTable[3] = TypeUtil.typeOf(char.class);
        typeTable[12] = TypeUtil.typeOf(CallbackHandle.class);
        typeTable[13] = TypeUtil.typeOf(DateTime.class);
        typeTable[5] = TypeUtil.typeOf(DecimalValue.class);
        typeTable[6] = TypeUtil.typeOf(double.class);
        typeTable[7] = TypeUtil.typeOf(short.class);
        typeTable[8] = TypeUtil.typeOf(int.class);
        typeTable[9] = TypeUtil.typeOf(long.class);
        typeTable[10] = TypeUtil.typeOf(byte.class);
        typeTable[11] = TypeUtil.typeOf(float.class);
        typeTable[14] = TypeUtil.typeOf(int.class);
        typeTable[15] = TypeUtil.typeOf(long.class);
        typeTable[16] = TypeUtil.typeOf(long.class);
        typeTable[17] = null;
        typeTable[18] = TypeUtil.typeOf(String.class);

        // build type code to index mapping
        typeCodes[3] = 1;
        typeCodes[6] = 2;
        typeCodes[4] = 3;
        typeCodes[16] = 13;
        typeCodes[15] = 5;
        typeCodes[14] = 6;
        typeCodes[7] = 7;
        typeCodes[9] = 8;
        typeCodes[11] = 9;
        typeCodes[5] = 10;
        typeCodes[13] = 11;
        typeCodes[8] = 14;
        typeCodes[10] = 15;
        typeCodes[12] = 16;
        typeCodes[18] = 18;

        initialized = true;
    }

    public static byte typeCodeOf(RuntimeType2 type)
    {
        // CallbackHandle is matched first and gets 12 directly; every other type goes through the
        // typeCodes table.
        if (type == TypeUtil.typeOf(CallbackHandle.class))
            return (byte) 12;

        else return typeCodes[RuntimeType2.getTypeCode(type)];
    }

    /**
     * Returns the type registered for a code.
     * @param typeCode Type code.
     */

    public static RuntimeType2 typeAt(int typeCode)
    {
        // Codes outside 0 to 18 throw ArrayIndexOutOfBoundsException.
        return typeTable[typeCode];
    }

    public static boolean isSimpleType(RuntimeType2 type)
    {
        return (type.isPrimitive() && type != TypeUtil.typeOf(PrimitiveWrapper.class)) ||
            type == TypeUtil.typeOf(DateTime.class) || type == TypeUtil.typeOf(CallbackHandle.class) ||
                type == TypeUtil.typeOf(DecimalValue.class);
    }

    public static void checkSerializable(RuntimeType2 type, ChainNode3 root, TaggedValue4 message)
    {
        if (type.isSerializable() || type.isInterface())
            return;

        ChainNode3[] e = { root };
        // A root binder may still accept the type: it is passed message.Clone(), and any non-null
        // result counts as acceptance.
        if (root != null && root.bind(type, message.Clone(), e) != null)
            return;

        throw new KeyNotFoundException2(StringUtils2.concatObjects(DsaPublicKeyImpl.xorString(""), type, EcPointDecoder.decodeString("")));
    }

    // Reverses the byte order of every element of the given size within the first count bytes.
    public static void reverseBytes(byte[] buf, int count, int size)
    {
        int off = 0;
        // count should be a multiple of size; otherwise the last element reads past count and can
        // run off the buffer. Any size other than 8, 4 or 2 leaves buf unchanged.
        if (size == 8)
        {
            while (off < count)
            {
                byte b0 = buf[off + 0];
                byte b1 = buf[off + 1];
                byte b2 = buf[off + 2];
                byte b3 = buf[off + 3];
                buf[off + 0] = buf[off + 7];
                buf[off + 1] = buf[off + 6];
                buf[off + 2] = buf[off + 5];
                buf[off + 3] = buf[off + 4];
                buf[off + 4] = b3;
                buf[off + 5] = b2;
                buf[off + 6] = b1;
                buf[off + 7] = b0;
                off += 8;
            }
        }
        else if (size == 4)
        {
            while (off < count)
            {
                // Example: bytes 1,2,3,4 become 4,3,2,1.
                byte b0 = buf[off + 0];
                byte b1 = buf[off + 1];
                buf[off + 0] = buf[off + 3];
                buf[off + 1] = buf[off + 2];
                buf[off + 2] = b1;
                buf[off + 3] = b0;
                off += 4;
            }
        }
        else if (size == 2)
        {
            while (off < count)
            {
                // Example with count 4: a,b,c,d becomes b,a,d,c.
                byte b0 = buf[off + 0];
                buf[off + 0] = buf[off + 1];
                buf[off + 1] = b0;
                off += 2;
            }
        }
    }

}
