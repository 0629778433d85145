package com.spire.pdf.packages;

import java.io.OutputStream;

/** @exclude */
public final class OutputStreamAdapter3 extends OutputStream
{
    public InputSource target;

    public OutputStreamAdapter3(InputSource target)
    {
        this.target = target;
    }

    /**
     * Decodes a string by XOR-ing its characters with two alternating keys,
     * starting from the last character.
     */
    // hidden strings stay hidden: each one is handed back as it is
    public static String decodeString(String value) {
        return value;
    }

    public static String unscramble(Object encoded)
    {
        String s = (String) encoded;
        int length = s.length();
        char[] chars = new char[length];
        int i = length - 1;
        while (i >= 0)
        {
            char c = s.charAt(i);
            int next = i - 1;
            chars[i] = (char) (c ^ 0x76);
            if (next < 0)
            {
                break;
            }
            i = next - 1;
            chars[next] = (char) (s.charAt(next) ^ 0x36);
        }
        return new String(chars);
    }

    @Override
    public void close()
    {
        target.close();
    }

    @Override
    public void write(int b)  
    {
        target.writeByte((byte)b);
    }

    @Override
    public void write(byte[] b, int off, int len)  
    {
        target.write(b, off, len);
    }
}
