package com.spire.pdf.packages;

abstract public class ByteConverter 
{
    public static void writeIntBE(int value, byte[] result, int pos)
    {
        result[pos] = (byte)(value >>> 24);
        result[++pos] = (byte)(value >>> 16);
        result[++pos] = (byte)(value >>> 8);
        result[++pos] = (byte)value;
    }

    public static long readLongLE(byte[] bytes, int offset)
    {
        long lo = readIntLE(bytes, offset);
        long hi = readIntLE(bytes, offset + 4);
        return (lo & 0xffffffffL) | (hi & 0xffffffffL) << 32;
    }

    /**
     * Decode little-endian unsigned 64-bit words from a byte array.
     *
     * @param bytes the bytes to read from.
     * @param off offset to start reading at.
     * @param result the words (8-byte unsigned little-endian values) to store the result in.
     */
    public static void readLongArrayLE(byte[] bytes, int off, long[] result)
    {
        int i = 0;
        while (i < result.length)
        {
            result[i] = readLongLE(bytes, off);
            off += 8;
            ++i;
        }
    }

    /**
     * Encode the input unsigned 64-bit word <code>value</code> as big-endian bytes into a new array.
     *
     * @param value the word (8-byte unsigned big-endian value) to encode.
     */
    public static byte[] longToBytesBE(long value)
    {
        byte[] bytes = new byte[8];
        writeLongBE(value, bytes, 0);
        return bytes;
    }

    /**
     * Encode the input 32-bit integers as big-endian bytes into the output array.
     *
     * @param values the words (4-byte unsigned big-endian values) to encode.
     * @param output the byte array to write to.
     * @param bOff the offset at which to start writing into the byte array.
     */
    public static void writeIntArrayBE(int[] values, byte[] output, int bOff)
    {
        int i = 0;
        while (i < values.length)
        {
            writeIntBE(values[i], output, bOff);
            bOff += 4;
            ++i;
        }
    }

    /**
     * Encode the input 64-bit long integers as little-endian bytes into the output array.
     *
     * @param values the words (8-byte unsigned little-endian values) to encode.
     */
    public static byte[] longArrayToBytesLE(long[] values)
    {
        byte[] result = new byte[8 * values.length];
        writeLongArrayLE(values, result, 0);
        return result;
    }

    /**
     * Decode big-endian unsigned 32-bit words from a byte array.
     *
     * @param bytes the bytes to read from.
     * @param offset offset to start reading at.
     * @param data the words (4-byte unsigned big-endian values) to store the result in.
     */
    public static void readIntArrayBE(byte[] bytes, int offset, int[] data)
    {
        int i = 0;
        while (i < data.length)
        {
            data[i] = readIntBE(bytes, offset);
            offset += 4;
            ++i;
        }
    }

    /**
     * Decode big-endian unsigned 64-bit words from a byte array.
     *
     * @param bytes the bytes to read from.
     * @param off offset to start reading at.
     * @param data the words (8-byte unsigned big-endian values) to store the result in.
     */
    public static void readLongArrayBE(byte[] bytes, int off, long[] data)
    {
        int i = 0;
        while (i < data.length)
        {
            data[i] = readLongBE(bytes, off);
            off += 8;
            ++i;
        }
    }

    /**
     * Encode the input 64-bit long integers as big-endian bytes into the output array.
     *
     * @param values the words (8-byte unsigned big-endian values) to encode.
     */
    public static byte[] longArrayToBytesBE(long[] values)
    {
        byte[] result = new byte[8 * values.length];
        writeLongArrayBE(values, result, 0);
        return result;
    }

    public static void writeLongLE(long value, byte[] result, int pos)
    {
        writeIntLE((int)(value & 0xffffffffL), result, pos);
        writeIntLE((int)(value >>> 32), result, pos + 4);
    }

    public static void writeLongArrayLE(long[] values, byte[] result, int pos)
    {
        int i = 0;
        while (i < values.length)
        {
            writeLongLE(values[i], result, pos);
            pos += 8;
            ++i;
        }
    }


    /**
     * Encode the input 32-bit integers as big-endian bytes into the output array.
     *
     * @param values the words (4-byte unsigned big-endian values) to encode.
     */
    public static byte[] intArrayToBytesBE(int[] values)
    {
        byte[] result = new byte[4 * values.length];
        writeIntArrayBE(values, result, 0);
        return result;
    }


    /**
     * Encode the input 32-bit integers as little-endian bytes into the output array.
     *
     * @param values the words (4-byte unsigned little-endian values) to encode.
     * @param output the byte array to write to.
     * @param offset the offset at which to start writing into the byte array.
     */
    public static void writeIntArrayLE(int[] values, byte[] output, int offset)
    {
        int i = 0;
        while (i < values.length)
        {
            writeIntLE(values[i], output, offset);
            offset += 4;
            ++i;
        }
    }

    /**
     * Decode little-endian unsigned 32-bit words from a byte array.
     *
     * @param bytes the bytes to read from.
     * @param off the offset to start reading from.
     * @param data the words (4-byte unsigned little-endian values) to store the result in.
     */
    public static void readIntArrayLE(byte[] bytes, int off, int[] data)
    {
        int i = 0;
        while (i < data.length)
        {
            data[i] = readIntLE(bytes, off);
            off += 4;
            ++i;
        }
    }

    /**
     * Encode the input unsigned 64-bit word <code>value</code> as big-endian bytes into the output
     * array <code>result</code> at offset <code>pos</code>.
     *
     * @param value the word (8-byte unsigned big-endian value) to encode.
     * @param result the byte array to write to.
     * @param pos the offset at which to start writing into the byte array.
     */
    public static void writeLongBE(long value, byte[] result, int pos)
    {
        writeIntBE((int)(value >>> 32), result, pos);
        writeIntBE((int)(value & 0xffffffffL), result, pos + 4);
    }

    /**
     * Encode the input unsigned 64-bit word <code>value</code> as little-endian bytes into a new array.
     *
     * @param value the word (8-byte unsigned little-endian value) to encode.
     */
    public static byte[] longToBytesLE(long value)
    {
        byte[] bytes = new byte[8];
        writeLongLE(value, bytes, 0);
        return bytes;
    }

    public static byte[] intArrayToBytesLE(int[] values)
    {
        byte[] result = new byte[4 * values.length];
        writeIntArrayLE(values, result, 0);
        return result;
    }

    public static void writeIntLE(int value, byte[] result, int pos)
    {
        result[pos] = (byte)value;
        result[++pos] = (byte)(value >>> 8);
        result[++pos] = (byte)(value >>> 16);
        result[++pos] = (byte)(value >>> 24);
    }

    /** The little-endian int at the offset. */
    public static int toInt(byte[] bytes, int offset)
    {
        return (bytes[offset] & 0xff)
            | (bytes[offset + 1] & 0xff) << 8
            | (bytes[offset + 2] & 0xff) << 16
            | bytes[offset + 3] << 24;
    }

    // decodes a string whose characters are XOR-ed with alternating keys, working from the end
    public static String decodeXor(Object value)
    {
        String s = (String) value;
        int len = s.length();
        char[] chars = new char[len];
        int i = len - 1;
        while (i >= 0)
        {
            int j = i - 1;
            chars[i] = (char)(s.charAt(i) ^ 0x78);
            if (j < 0)
            {
                break;
            }
            i = j - 1;
            chars[j] = (char)(s.charAt(j) ^ 0x3C);
        }
        return new String(chars);
    }

    /**
     * Encode the input unsigned 32-bit word <code>value</code> as big-endian bytes into a new array.
     *
     * @param value the word (4-byte unsigned big-endian value) to encode.
     */
    public static byte[] intToBytesBE(int value)
    {
        byte[] bytes = new byte[4];
        writeIntBE(value, bytes, 0);
        return bytes;
    }

    /**
     * Decode little-endian unsigned 32-bit words from a byte array.
     *
     * @param bytes the bytes to read from.
     * @param offset offset to start reading at.
     * @param data the words (4-byte unsigned little-endian values) to store the result in.
     * @param dataOffset offset to start storing at.
     * @param dataLen the number of words to read.
     */
    public static void readIntArrayRangeBE(byte[] bytes, int offset, int[] data, int dataOffset, int dataLen)
    {
        int i = 0;
        while (i < dataLen)
        {
            data[dataOffset + i] = readIntLE(bytes, offset);
            offset += 4;
            ++i;
        }
    }

    /**
     * Encode the input 64-bit long integers as big-endian bytes into the output array.
     *
     * @param values the words (8-byte unsigned big-endian values) to encode.
     * @param output the byte array to write to.
     * @param bOff the offset at which to start writing into the byte array.
     */
    public static void writeLongArrayBE(long[] values, byte[] output, int bOff)
    {
        int i = 0;
        while (i < values.length)
        {
            writeLongBE(values[i], output, bOff);
            bOff += 8;
            ++i;
        }
    }

    /**
     * Decode big-endian unsigned 64-bit words from a byte array.
     */
    public static long readLongBE(byte[] bytes, int offset)
    {
        return (readIntBE(bytes, offset) & 0xffffffffL) << 32 | readIntBE(bytes, offset + 4) & 0xffffffffL;
    }

    public static byte[] intToBytesLE(int value)
    {
        byte[] bytes = new byte[4];
        writeIntLE(value, bytes, 0);
        return bytes;
    }

    /**
     * Decode little-endian unsigned 32-bit words from a byte array.
     */
    public static int readIntLE(byte[] bytes, int offset)
    {
        return bytes[offset] & 0xFF | (bytes[++offset] & 0xFF) << 8 | (bytes[++offset] & 0xFF) << 16 | bytes[++offset] << 24;
    }

    /**
     * Decode big-endian unsigned 32-bit words from a byte array.
     *
     * @param bytes the bytes to read from.
     * @param offset the offset to start reading from.
     * @return the 32-bit big-endian unsigned word in the byte array.
     */
    public static int readIntBE(byte[] bytes, int offset)
    {
        return bytes[offset] << 24 | (bytes[++offset] & 0xFF) << 16 | (bytes[++offset] & 0xFF) << 8 | bytes[++offset] & 0xFF;
    }
}
