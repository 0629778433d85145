/*
 * Static int helpers that hand formatting to NumberFormatter and parsing to NumberParser, using
 * PrintSettings.getDefaultProvider() unless a FormatProvider2 is passed in. The try-parse methods
 * turn any parse exception into a false result, and the compare methods return only -1, 0 or 1.
 */
package com.spire.pdf.packages;

public final class IntegerHelper {

    public static final int MIN_VALUE = -2147483648;
    public static final int MAX_VALUE = 2147483647;

    /**
     * Passes a null pattern, which makes it the same as formatIntWithLocale with the default
     * provider.
     */
    public static String toDecimalString(int val) {
        return NumberFormatter.format(null, val, PrintSettings.getDefaultProvider());
    }

    public static String formatIntWithPattern(int val, String pied) {
        return NumberFormatter.format(pied, val, PrintSettings.getDefaultProvider());
    }

    /**
     * Alias that forwards to formatIntWithPattern with the default provider.
     */
    public static String format(int val, String pied) {
        return formatIntWithPattern(val, pied);
    }

    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }

    public static String formatIntWithPattern(int val, String pied, FormatProvider2 fp) {
        return NumberFormatter.format(pied, val, fp);
    }

    public static int parseInt(String str)
    {
        return NumberParser.parseInt(str);
    }

    public static int parseWithLocale(String str, FormatProvider2 fp)
    {
        return NumberParser.parseWithProvider(str, fp);
    }

    public static int parseWithRadix(String str, int radixType)
    {
        return NumberParser.parseStyled(str, radixType);
    }

    public static int parseRadixWithLocale(String str, int radixType, FormatProvider2 fp)
    {
        return NumberParser.parseOrThrow(str, radixType, fp);
    }

    public static String formatIntWithLocale(int val, FormatProvider2 fp)
    {
        return NumberFormatter.format(null, val, fp);
    }

    /**
     * Fixes the style argument at 7 and uses the default provider. The outcome is in the return
     * value, and the parsed number is in result[0].
     */
    public static boolean tryParseInt(String str, int[] result)
    {
        return tryParseWithLocale(str, 7, PrintSettings.getDefaultProvider(), result);
    }

    /**
     * Any exception from parsing sets out[0] to 0 and returns false instead of propagating. out
     * must hold at least one element, because the catch branch also writes out[0] and an exception
     * thrown there is not caught.
     */
    public static boolean tryParseWithLocale(String str, int radixType, FormatProvider2 fp, int[] out)
    {
        boolean success = false;

        try
        {
            out[0] = parseRadixWithLocale(str, radixType, fp);
            success = true;
        }
        catch (Exception ex)
        {
            out[0] = 0;
        }
        return success;
    }

    public static boolean equalInts(int val1, int val2)
    {
        return val1 == val2;
    }

    /**
     * Null, or any object whose class is not exactly Integer, gives false rather than an
     * exception. Only an Integer is unboxed and compared.
     */
    public static boolean equalsBoxed(int val1, Object obj) {
        if (obj != null && obj.getClass() == Integer.class)
            return val1 == DataConverter.toInt(obj);
        return false;
    }

    /**
     * Compares directly instead of subtracting, so extreme values cannot overflow. MIN_VALUE
     * against 1 gives -1, whereas MIN_VALUE - 1 would wrap to MAX_VALUE and look positive.
     */
    public static int compareInts(int val1, int val2) {
        return (val1 < val2) ? -1 : ((val1 > val2) ? 1 : 0);
    }

    /**
     * Null counts as smaller than any int, so the result is 1. A non-Integer argument throws
     * ArgumentException rather than being converted.
     */
    public static int compareToBoxed(int val1, Object obj) {
        if (obj == null)
            return 1;
        if (obj.getClass() != Integer.class) {
            throw new ArgumentException(MessageText.decodeString(""));
        }
        int val2 = DataConverter.toInt(obj);
        return (val1 < val2) ? -1 : ((val1 > val2) ? 1 : 0);
    }

    public static int identity(int val)
    {
        return val;
    }

    public static int getMaxIntDigits()
    {
        return 9;
    }
}
