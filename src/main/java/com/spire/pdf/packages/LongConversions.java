/*
 * Static helpers that turn each primitive type, a Date or a String into a long.
 */
package com.spire.pdf.packages;

import java.util.Date;

public class LongConversions {
    public static long fromBoolean(boolean value) {
        return value ? 1 : 0;
    }

    public static long fromChar(char value) {
        return (long) value;
    }

    public static long fromByte(byte value) {
        // byte and short are sign-extended, e.g. (byte) -1 gives -1L, while char is widened as
        // unsigned, 0 to 65535.
        return (long) value;
    }

    public static long fromShort(short value) {
        return (long) value;
    }

    public static long fromInt(int value) throws Exception {
        return (long) value;
    }

    public static long fromLong(long value) throws Exception {
        return value;
    }

    /**
     * Java's narrowing rules apply here: the value truncates toward zero, NaN gives 0, and
     * out-of-range values clamp to Long.MIN_VALUE or Long.MAX_VALUE.
     */
    public static long fromFloat(float value) {
        return (long) value;
    }

    public static long fromDouble(double value) {
        return (long) value;
    } 

    public static long fromDate(Date value) {
        // Milliseconds since the epoch; a null Date throws NullPointerException.
        return value.getTime();
    }

    public static long fromString(String value) {
        // Decimal text such as "-42" parses. Blanks, decimals or overflow throw
        // NumberFormatException.
        return Long.parseLong(value);
    }
}
