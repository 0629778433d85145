/*
 * Abstract view of a sequence with a start and an end element reference and a size. It also has a
 * static decoder that rebuilds a string by XORing its characters, from the last one backwards,
 * with two alternating values.
 */
package com.spire.pdf.packages;

public abstract class GeometryProvider {
    public abstract ElementRef getStart();
    public abstract int size();
    public abstract ElementRef getEnd();
    public static String decodeText(Object value)
    {
        String text = (String)value;
        int length = text.length();
        char[] translated = new char[length];
        int num2 = length - 1;
        while (num2 >= 0)
        {
            char character = text.charAt(num2);
            translated[num2--] = (char)(character ^ 11);
            if (num2 < 0)
            {
                return new String(translated);
            }
            character = text.charAt(num2);
            translated[num2--] = (char)(character ^ 75);
        }
        return new String(translated);
    }

}
