/*
 * Holds two disposition type names and a helper that XORs each character of a string with one of
 * two fixed keys.
 */
package com.spire.pdf.packages;

public class ContentDisposition
{
    /**
     * Content disposition type constant.
     */
    public final static String INLINE = "inline";

    /**
     * Content disposition type constant.
     */
    public final static String ATTACHMENT = "attachment";

    /**
     * String decryptString method
     */
    public static String decryptString(Object obj)
    {
        String str = (String)obj;
        int length = str.length();
        char[] chArray = new char[length];
        int i = length - 1;
        char ch;
        int j;
        // Walks backwards in pairs: index i takes key 0x53 and i-1 takes 0x7a, so a length-3 input
        // uses 0x53, 0x7a, 0x53 on indices 2, 1, 0 and then breaks.
        while (i >= 0)
        {
            ch = str.charAt(i);
            j = i - 1;
            ch ^= 0x53;
            chArray[i] = ch;
            if (j >= 0)
            {
                i = j - 1;
                ch = str.charAt(j);
                ch ^= 0x7a;
                chArray[j] = ch;
            }
            else
            {
                break;
            }
        }
        return new String(chArray);
    }
}
