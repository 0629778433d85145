/*
 * Static utility that transforms a string by XOR-ing each character with one of two fixed
 * character keys; the private constructor leaves the static method as the only entry.
 */
package com.spire.pdf.packages;

public class StringConverter2
{
    private StringConverter2()
    {
    }
    
    // XORs characters from the end, alternating between two keys
    public static String convert(Object str)
    {
        // Keys alternate from the last character back: for length 3, indexes 2 and 0 use '&' and
        // index 1 uses 'Z'.
        int length = ((String)str).length();
        char[] values = new char[length];
        for (int i = length - 1; i >= 0; --i)
        {
            values[i] = (char)(((String)str).charAt(i) ^ '&');
            if (--i >= 0)
            {
                values[i] = (char)(((String)str).charAt(i) ^ 'Z');
            }
        }
        return new String(values);
    }
}
