/*
 * Two static text helpers: decodeString reverses a per-character XOR mask, and codePointSet
 * collects the distinct Unicode code points of a string.
 */
package com.spire.pdf.packages;

import java.util.HashSet;
import java.util.Set;

public final class StringDecoder15
{
    public static String decodeString(Object o)
    {
        String input = (String) o;

        int length = input.length();
        char[] result = new char[length];

        // characters are unmasked from the end, alternating two XOR keys
        for (int i = length; i-- > 0;)
        {
            result[i] = (char)(input.charAt(i) ^ 35);
            if (i > 0) result[--i] = (char)(input.charAt(i) ^ 87);
        }

        return new String(result);
    }

    public static Set<Integer> codePointSet(String source) {
        Set<Integer> codePoints = new HashSet<>();
        int length = source.length();
        for (int offset = 0; offset < length; ) {
            int codePoint = source.codePointAt(offset);
            codePoints.add(codePoint);
            // Moving ahead by charCount keeps a surrogate pair together, so each supplementary
            // character adds one value.
            offset += Character.charCount(codePoint);
        }
        return codePoints;
    }
}
