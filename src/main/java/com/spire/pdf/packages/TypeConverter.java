/*
 * Static conversions among Java primitives, String and Date. Narrowing either uses a plain cast,
 * which wraps or truncates silently, or checks a range and throws a plain Exception outside it.
 * Most numeric-to-boolean conversions accept only 0 or 1 and throw otherwise. Numeric Date
 * conversions use the millisecond count, while conversions between Date and byte, char or boolean
 * always throw.
 */
package com.spire.pdf.packages;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TypeConverter {
    public static short toShort(short value) {
        return (short) value;
    }

    public static byte charToByte(char value) {
        return (byte) value;
    }

    public static byte longToByte(long value) throws Exception {
        // Accepts only 0 to 127, so 200 and -1 both throw even though a cast would give -56 and
        // -1.
        if (value < ((byte) 0) || value > Byte.MAX_VALUE)
            throw new Exception("");
        return (byte) value;
    }

    public static String intToString(int value) {
        return String.valueOf(value);
    }

    public static int dateToInt(Date value) {
        // Keeps only the low 32 bits of the millisecond count, so any time beyond the int range,
        // about 24.8 days either side of the epoch, wraps.
        return (int) value.getTime();
    }

    public static long booleanToLong(boolean value) {
        return value ? (long) 1 : (long) 0;
    }

    public static boolean doubleToBoolean(double value) throws Exception {
        // 1.0 and 0.0 (also -0.0) convert; 0.5 or NaN throw.
        if (value == 1)
            return true;
        else if (value == 0)
            return false;
        else
            throw new Exception(ByteBufferHolder.decryptString(""));
    }

    public static byte intToByte(int value) throws Exception {
        // Same 0 to 127 check as longToByte; 128 throws rather than becoming -128.
        if (value < ((byte) 0) || value > Byte.MAX_VALUE)
            throw new Exception("");
        return (byte) value;
    }

    public static char dateToChar(Date value) throws Exception {
        throw new Exception("");
    }

    public static String dateToString(Date value) {
        return value.toString();
    }

    public static long toLong(long value) throws Exception {
        return (long) value;
    }

    public static int shortToInt(short value) {
        return (int) value;
    }

    public static long dateToLong(Date value) {
        return (long) value.getTime();
    }

    public static double intToDouble(int value) {
        return (double) value;
    }

    /**
     * Java narrows double to int first, then keeps the low 16 bits: 70000.0 becomes 4464, and NaN
     * becomes 0.
     */
    public static short doubleToShort(double value) {
        return (short) value;
    }

    public static int byteToInt(byte value) {
        return (int) value;
    }

    public static double stringToDouble(String value) {
        // Double.parseDouble ignores surrounding whitespace, but throws NumberFormatException on
        // other bad text and NullPointerException on null.
        return Double.parseDouble(value);
    }

    public static char stringToChar(String value) {
        // Returns only the first character; an empty string throws ArrayIndexOutOfBoundsException.
        char[] result = value.toCharArray();
        return result[0];
    }

    public static short byteToShort(byte value) {
        return (short) value;
    }

    public static boolean charToBoolean(char value) {
        // True only for the character with code 1, not the digit '1'; every other character gives
        // false without throwing.
        return value == (char) 1;
    }

    public static int longToInt(long value) {
        // Keeps the low 32 bits: 4294967297L becomes 1.
        return (int) value;
    }

    public static short dateToShort(Date value) {
        // Keeps only the low 16 bits of the millisecond count.
        return (short) value.getTime();
    }

    public static Date stringToDate(String value) throws Exception {
        // null gives null; trimmed text of 10 characters or fewer uses the first pattern and
        // longer text the second, and text the chosen pattern rejects throws from parseDate. The
        // length test trims, but the untrimmed string is parsed.
        if (value == null)
            return null;
        else if (value.trim().length() <= 10)
            return parseDate(value, ByteBufferHolder.decryptString(""));
        else
            return parseDate(value, ErrorMessages13.decryptString(""));
    }


    public static Date toDate(Date value) throws Exception {
        return value;
    }

    public static String booleanToString(boolean value) {
        return String.valueOf(value);
    }

    public static byte dateToByte(Date value) throws Exception {
        throw new Exception("");
    }

    public static String byteToString(byte value) {
        return String.valueOf(value);
    }

    public static boolean longToBoolean(long value) throws Exception {
        if (value == 1)
            return true;
        else if (value == 0)
            return false;
        else
            throw new Exception(ErrorMessages13.decryptString(""));
    }

    public static double dateToDouble(Date value) {
        return (double) value.getTime();
    }

    public static char intToChar(int value) {
        return (char) value;
    }

    public static long shortToLong(short value) {
        return (long) value;
    }

    /**
     * Values above 2^24 may round, e.g. 16777217 becomes 16777216.0.
     */
    public static float intToFloat(int value) {
        return (float) value;
    }

    public static Date parseDate(String dateStr, String formatStr) throws Exception {
        // DateFormat.parse reads from the start and may ignore trailing text; a ParseException
        // propagates unchanged.
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        try {
            return sdf.parse(dateStr);
        } catch (Exception e) {
            throw e;
        }
    }

    public static double booleanToDouble(boolean value) {
        return value ? 1 : 0;
    }

    public static char doubleToChar(double value) {
        // Narrows through int, so 65.9 gives 'A' and 65601.0 wraps to 'A' as well.
        return (char) value;
    }

    public static byte stringToByte(String value) {
        return (byte) 0;
    }

    public static short booleanToShort(boolean value) {
        return (short) (value ? 1 : 0);
    }

    public static double longToDouble(long value) {
        return (double) value;
    }

    public static boolean stringToBoolean(String value) {
        boolean result = true;
        if (!value.trim().equals(""))
            if (value.trim().equals(""))
                result = false;
            else if (!value.trim().toLowerCase().equals(ErrorMessages13.decryptString("")))
                if (value.trim().toLowerCase().equals(""))
                    result = false;
                else
                    result = Boolean.getBoolean(value.trim());
        return result;
    }

    public static short longToShort(long value) {
        return (short) value;
    }

    public static Date intToDate(int value) throws Exception {
        // The int is taken as milliseconds since the epoch, so 1000 is one second after it.
        return new Date(value);
    }

    public static float toFloat(float value) {
        return (float) value;
    }

    public static short charToShort(char value) {
        // Chars above 32767 come out negative, e.g. code 65535 gives -1.
        return (short) value;
    }

    public static byte toByte(byte value) {
        return (byte) value;
    }

    public static boolean byteToBoolean(byte value) throws Exception {
        boolean result = true;
        if (value == 1)
            result = true;
        else if (value == 0)
            result = false;
        else
            throw new Exception(ErrorMessages13.decryptString(""));
        return result;
    }

    public static short floatToShort(float value) {
        // Narrows through int like doubleToShort, so 70000.5f gives 4464.
        return (short) value;
    }

    public static Date shortToDate(short value) throws Exception {
        return new Date(value);
    }

    public static boolean dateToBoolean(Date value) throws Exception {
        throw new Exception(ByteBufferHolder.decryptString(""));
    }

    public static long charToLong(char value) {
        return (long) value;
    }

    public static double floatToDouble(float value) {
        return (double) value;
    }

    public static Date charToDate(char value) throws Exception {
        throw new Exception(ByteBufferHolder.decryptString(""));
    }

    public static String longToString(long value) {
        return String.valueOf(value);
    }

    public static short stringToShort(String value) {
        // Throws NumberFormatException for text outside -32768 to 32767, such as "40000", instead
        // of wrapping.
        return Short.parseShort(value);
    }

    public static float stringToFloat(String value) {
        // Float.parseFloat turns values beyond float range into Infinity rather than throwing,
        // e.g. "1e40".
        return Float.parseFloat(value);
    }

    public static Date floatToDate(float value) throws Exception {
        // Millisecond counts above 2^24 lose precision in the float before the cast.
        return new Date((long) value);
    }

    public static long byteToLong(byte value) {
        return (long) value;
    }

    public static int floatToInt(float value) {
        // Truncates toward zero, so -2.7f gives -2; NaN gives 0.
        return ((int) value);
    }


    public static float doubleToFloat(double value) {
        return (float) value;
    }

    public static char shortToChar(short value) throws Exception {
        // Only negative values throw; 0 to 32767 map to the char with that code.
        if (value < ((short) 0))
            throw new Exception("");
        return (char) value;
    }

    public static Date doubleToDate(double value) throws Exception {
        return new Date((long) value);
    }

    public static char floatToChar(float value) {
        // Narrows through int; negative values wrap, so -1.0f gives code 65535.
        return (char) value;
    }

    public static String objectToString(Object value) {
        // null becomes an empty string instead of "null".
        return value != null ? value.toString() : "";
    }

    public static char longToChar(long value) {
        // Keeps the low 16 bits, so 65601 gives 'A'.
        return (char) value;
    }


    public static String decryptString(Object value) {
        String valueString = (String) value;
        char[] chars = new char[valueString.length()];
        // Walks backwards from the last character, XOR-ing characters alternately with 61 and 27,
        // so the last character always uses 61.
        for (int i = (valueString.length() - 1); i >= 0; i--) {
            chars[i] = (char) (valueString.charAt(i) ^ 61);
            i--;
            if (i < 0)
                break;
            chars[i] = (char) (valueString.charAt(i) ^ 27);
        }
        return new String(chars);
    }

    public static String formatDate(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    public static int parseIntSafe(String str) {
        // Any parse failure, including null, overflow or "12a", yields 0, so a failure cannot be
        // told apart from a genuine "0".
        int result = 0;
        try {
            result = Integer.parseInt(str);
        } catch (Exception e) {
            result = 0;
        }
        return result;
    }

    public static float charToFloat(char value) {
        return (float) value;
    }

    public static char toChar(char value) {
        return value;
    }


    public static boolean shortToBoolean(short value) {
        // Unlike the checked conversions, values other than 0 and 1 give false here without
        // throwing.
        return value == 1;
    }

    public static double shortToDouble(short value) {
        return (double) value;
    }

    public static float shortToFloat(short value) {
        return (float) value;
    }

    public static Date byteToDate(byte value) throws Exception {
        throw new Exception(ByteBufferHolder.decryptString(""));
    }

    public static boolean toBoolean(boolean value) {
        return value;
    }


    public static String charToString(char value) {
        return String.valueOf(value);
    }


    public static float booleanToFloat(boolean value) {
        return value ? 1 : 0;
    }


    public static byte shortToByte(short value) throws Exception {
        // Rejects negatives and anything above 127, e.g. 255 throws.
        if (value < ((byte) 0) || value > Byte.MAX_VALUE)
            throw new Exception("");
        return (byte) value;
    }


    public static long doubleToLong(double value) {
        return (long) value;
    }


    public static byte doubleToByte(double value) throws Exception {
        // The range is checked before truncating, so 127.0 passes but 127.5 throws, while 0.9
        // gives 0 and -0.5 throws.
        if (value >= ((byte) 0) && value <= Byte.MAX_VALUE)
            return (byte) value;
        else
            throw new Exception("");
    }

    public static String shortToString(short value) {
        return String.valueOf(value);
    }


    public static double toDouble(double value) {
        return (double) value;
    }


    public static boolean floatToBoolean(float value) throws Exception {
        boolean result = true;
        if (value == 1)
            result = true;
        else if (value == 0)
            result = false;
        else
            throw new Exception(ErrorMessages13.decryptString(""));
        return result;
    }


    public static int doubleToInt(double value) {
        // Truncates toward zero and saturates: 1e10 gives Integer.MAX_VALUE, and NaN gives 0.
        return (int) value;
    }


    public static double byteToDouble(byte value) {
        return (double) value;
    }

    public static byte booleanToByte(boolean value) {
        return (byte) (value ? 1 : 0);
    }


    public static char booleanToChar(boolean value) {
        // Returns the digits '1' and '0', codes 49 and 48, not the chars with codes 1 and 0.
        return value ? '1' : '0';
    }


    public static int toInt(int value) {
        return (int) value;
    }

    /** The value, read as a number of the given type code (6: unsigned byte), as an int. */
    public static int toInt(Object value, int sourceType) {
        return TypeUtil.toInt(value, sourceType);
    }

    /** The value, read as a number of the given type code (9: int), cut to a byte. */
    public static byte toByte(Object value, int sourceType) {
        return TypeUtil.toByte(value, sourceType);
    }

    public static String floatToString(float value) {
        return String.valueOf(value);
    }

    public static char byteToChar(byte value) {
        // Negative bytes sign-extend, so (byte) -1 becomes the char with code 65535.
        return (char) value;
    }

    public static short intToShort(int value) {
        // Keeps the low 16 bits: 70000 becomes 4464 and 32768 becomes -32768.
        return (short) value;
    }

    public static boolean intToBoolean(int value) throws Exception {
        // 2 or -1 throw; only 0 and 1 convert.
        boolean result = true;
        if (value == 1)
            result = true;
        else if (value == 0)
            result = false;
        else
            throw new Exception(ByteBufferHolder.decryptString(""));
        return result;
    }


    public static float longToFloat(long value) {
        return (float) value;
    }


    public static double charToDouble(char value) {
        return (double) value;
    }

    public static float byteToFloat(byte value) {
        return (float) value;
    }

    public static byte floatToByte(float value) throws Exception {
        // Like doubleToByte, the range is checked before truncation, so 127.2 throws and 126.8
        // gives 126.
        if (value >= ((byte) 0) && value <= Byte.MAX_VALUE)
            return (byte) value;
        else
            throw new Exception("");
    }


    public static int booleanToInt(boolean value) {
        return value ? 1 : 0;
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    public static long stringToLong(String value) {
        return Long.parseLong(value);
    }


    public static long floatToLong(float value) {
        // Truncates toward zero; NaN gives 0, and out-of-range values clamp to the long limits.
        return (long) value;
    }


    public static float dateToFloat(Date value) {
        // Float rounds millisecond counts above 2^24, so nearby instants can map to the same
        // value.
        return (float) value.getTime();
    }


    public static int charToInt(char value) {
        return (int) value;
    }


    public static long intToLong(int value) throws Exception {
        return (long) value;
    }


    public static Date booleanToDate(boolean value) throws Exception {
        throw new Exception(ErrorMessages13.decryptString(""));
    }


    public static String doubleToString(double value) {
        return String.valueOf(value);
    }

}
