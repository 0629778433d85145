/*
 * Static decoder that XORs each character with one of two constants, chosen by distance from the
 * end, together with a get/set byte array field that the decoder does not use.
 */
package com.spire.pdf.packages;

public class XorStringCodec2
{
    private byte[] data;

    public XorStringCodec2()
    {
    }

    /** Decodes by XOR-ing characters from the end, alternating 0x43 and 0x3C. */
    public static String decodeString(Object o)
    {
        // The argument must be a String; anything else throws ClassCastException.
        String encoded = (String) o;
        char[] chars = new char[encoded.length()];
        int i = chars.length - 1;

        // The last character always gets 0x43; e.g. for length 3, index 2 uses 0x43, index 1 uses
        // 0x3C and index 0 uses 0x43.
        while (i >= 0)
        {
            chars[i] = (char) (encoded.charAt(i) ^ 0x43);
            --i;
            if (i < 0)
                break;

            chars[i] = (char) (encoded.charAt(i) ^ 0x3C);
            --i;
        }

        return new String(chars);
    }

    public void setData(byte[] value)
    {
        this.data = value;
    }

    public byte[] getData()
    {
        return this.data;
    }
}
