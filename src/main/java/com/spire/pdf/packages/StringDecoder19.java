/*
 * Offers a pass-through to System.nanoTime and a character decoder. decode walks the string
 * backwards from its last character, XORing the characters alternately with 0x1E and 0x2D. Which
 * key applies to a character therefore depends on its distance from the end.
 */
package com.spire.pdf.packages;

public final class StringDecoder19
{
    public static long nanoTime()
    {
        return System.nanoTime();
    }

    /**
     * The argument must be a String; any other type fails the cast.
     */
    public static String decode(Object bytes)
    {
        char[] chars;
        int len = ((String)bytes).length();
        chars = new char[len];

        for (int i = len - 1; i >= 0; )
        {
            chars[i] = (char)(((String)bytes).charAt(i--) ^ 0x1E);

            if (i < 0)
            {
                break;
            }

            chars[i] = (char)(((String)bytes).charAt(i--) ^ 0x2D);
        }

        return new String(chars);
    }
}
