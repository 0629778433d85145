package com.spire.pdf.packages;

public class ByteUtils2
{
    /**
     *Reads the bytes.
     *
     * reader The reader.
     * buffer The buffer.
     * index The index.
     * count The count.
     * @return The number of characters read, or -1 if none were read.
     */
    public static int readBytes(ByteReader2 reader, byte[] buffer, int index, int count) throws Exception
    {
        int charsread = 0;

        if (buffer.length == 0)
        {
            charsread = 0;
        }
        else
        {

            char[] buf = new char[buffer.length];
            charsread = reader.read(buf, index, count);

            if (charsread == 0)
            {
                charsread = -1;
            }

            int i = index;
            while (i < index + charsread)
            {

                buffer[i] = (byte) buf[i];
                i++;
            }
        }

        return charsread;

    }

    /**
     *To the chars.
     *
     *@param buffer The buffer to decode.
     *{@code byte[]}
     */
    public static char[] toChars(byte[] buffer)
    {
        return CodePageEncoding.utf8Bom().decodeAll(buffer);
    }

    /**
     *Shifts right, filling with zeros.
     */
    public static int unsignedShiftRight(int x, int y)
    {
        return (int) ((x & 0xffffffffL) >> y);
    }

    /**
     *To the bytes.
     */
    public static byte[] toBytes(String text)
    {
        return CodePageEncoding.utf8Bom().encodeString(text);
    }

    /**
     *Shifts right, keeping the sign.
     */
    public static long shiftRight(long x, int y)
    {
        return x >> y;
    }
}
