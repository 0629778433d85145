/*
 * Parses ints and longs in a given radix from a cursor position, and formats them into strings of
 * a fixed width.
 */
package com.spire.pdf.packages;

public class RadixNumbers
{
    public static final int PARSE_BOUNDED = 8192;
    
    /**
     * Pads on the left with padChar, or keeps only the rightmost targetWidth characters. For
     * example, "ff" at width 4 with '0' gives "00ff", and "12345" at width 3 gives "345".
     */
    private static String padToWidth(String digits, final int targetWidth, final char padChar) {
        final int currentLength = digits.length();
        if (currentLength != targetWidth) {
            if (currentLength < targetWidth) {
                digits = new StringBuilder().insert(0, StringUtils2.repeat(padChar, targetWidth - currentLength)).append(digits).toString();
            }
            else {
                digits = digits.substring(currentLength - targetWidth, currentLength);
            }
        }
        return digits;
    }
    
    /**
     * Passes start and end on as the radix and the flags of parseLongAt, and always parses from
     * position 0.
     */
    public static long parseLong(final String str, final int start, final int end) {
        if (str == null) {
            throw new NullValueException("");
        }
        final int[] pos = { 0 };
        return parseLongAt(str, start, end, pos);
    }
    
    /**
     * Returns the index just past the run of characters that are digits in the radix. It steps
     * over one '-' first when the string starts with one.
     */
    private static int findDigitsEnd(final String str, final int startPos, final int radix) {
        int end = startPos;
        if (str.charAt(0) == '-') {
            ++end;
        }
        while (end < str.length()) {
            final char ch = str.charAt(end);
            if (Character.digit(ch, radix) == -1) {
                break;
            }
            ++end;
        }
        return end;
    }
    
    public static String formatIntPadded(final int value, final int radix, final int minLength, final char padChar) {
        assert minLength > 0;
        return padToWidth(Integer.toString(value, radix), minLength, padChar);
    }
    
    /**
     * posHolder[0] is both the start and, afterwards, the end of what was read. With PARSE_BOUNDED
     * only the digit run is taken, so "12ab;" in radix 16 from 0 parses "12ab" as 4779 and leaves
     * the cursor at 4. Any other flags value takes the rest of the string. An empty or too-large
     * substring throws NumberFormatException.
     */
    public static int parseIntAt(final String str, final int radix, final int flags, final int[] posHolder) {
        if (str == null) {
            throw new NullValueException("");
        }
        final int start = posHolder[0];
        int end;
        if (flags == 8192) {
            end = findDigitsEnd(str, start, radix);
        }
        else {
            end = str.length();
        }
        final String sub = str.substring(start, end);
        posHolder[0] = end;
        return Integer.parseInt(sub, radix);
    }
    
    public static String formatLongPadded(final long value, final int radix, final int width, final char fillChar) {
        assert width > 0;
        return padToWidth(Long.toString(value, radix), width, fillChar);
    }
    
    /**
     * Same steps as parseIntAt, but the result is a long.
     */
    public static long parseLongAt(final String str, final int radix, final int flags, final int[] posHolder) {
        if (str == null) {
            throw new NullValueException("");
        }
        final int start = posHolder[0];
        int end;
        if (flags == 8192) {
            end = findDigitsEnd(str, start, radix);
        }
        else {
            end = str.length();
        }
        final String sub = str.substring(start, end);
        posHolder[0] = end;
        return Long.parseLong(sub, radix);
    }
    
    public static int parseInt(final String str, final int radix, final int flags) {
        if (str == null) {
            throw new NullValueException("");
        }
        final int[] pos = { 0 };
        return parseIntAt(str, radix, flags, pos);
    }
}
