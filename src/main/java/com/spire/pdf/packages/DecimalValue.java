package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Arbitrary-precision decimal number using BigDecimal for exact arithmetic.
 * Supports up to 28-29 significant digits with various scales.
 */
@Marker
public class DecimalValue
        extends CloneableBase<DecimalValue>
        implements Formattable, TypedValueReader, Comparable<DecimalValue> 
{
    /**
     * Maximum precision for float values.
     */
    private static final int FLOAT_SCALE = 7;

    /**
     * Maximum precision for double values.
     */
    private static final int DOUBLE_SCALE = 10;
    
    /**
     * Maximum digits for double values.
     */
    private static final int DOUBLE_DIGITS = 16;

    /**
     * Maximum precision for decimal values.
     */
    private static final int MAX_SCALE = 28;

    /**
     * Sign bit mask for the decimal flags.
     */
    private static final int SIGN_BIT = 0x80000000;

    /**
     * Maximum precision for integer values.
     */
    private static final int INT_SCALE = 10;

    /**
     * Constant used to mask the flags value.
     */
    private static final long MASK_FLAGS = 0x7F00FFFFL;

    /**
     * Maximum precision for decimal values.
     */
    private static final int MAX_PRECISION = 29;

    private static final int ROUND_MODE = 3;

    private static final int ROUND_MODE_HALF = 5;

    /**
     * Maximum precision for long values.
     */
    private static final int LONG_SCALE = 20;

    private static final int ROUND_MODE_UP = 5;

    private static final int ROUND_MODE_DOWN = 3;

    /**
     * string conversion precision for double values.
     */
    private static final int DOUBLE_PRECISION = 15;

    /**
     * string conversion precision for long values.
     */
    private static final int LONG_PRECISION = 19;

    /**
     * Minimum DecimalValue value.
     */
    public static final DecimalValue MIN_VALUE
            = new DecimalValue(XorStrings.decode(""));

    /**
     * Maximum DecimalValue value.
     */
    public static final DecimalValue MAX_VALUE
        = new DecimalValue(CodePointIterator.decode(""));

    /**
     * DecimalValue value for negative one.
     */
    public static final DecimalValue NEG_ONE = fromIntScaled(-1);

    /**
     * DecimalValue value for one.
     */
    public static final DecimalValue ONE = fromIntScaled(1);

    /**
     * DecimalValue value for zero.
     */
    public static final DecimalValue ZERO =  fromIntScaled(0);

    /**
     * Maximum DecimalValue Divided by 10.
     */
    private static DecimalValue MAX_DIV_TEN;

    static 
    {
        MAX_DIV_TEN = divideValues(MAX_VALUE, fromIntScaled(10));
    }

    /**
     * Primitive value.
     */
    private BigDecimal value;

    /**
     * Default constructor.
     */
    public DecimalValue() {
        value = BigDecimal.ZERO;
    }

    /**
     * Initializes a new instance of the DecimalValue class.
     * 
     * @param str The string representation of the number.
     */
    public DecimalValue(String str) { value = new BigDecimal(str);}

    /**
     * Initializes a new instance of the DecimalValue class.
     * 
     * @param value The BigDecimal to convert.
     */
    public DecimalValue(BigDecimal value) 
    { 
        if (value.compareTo(MAX_VALUE.value) > 0 ||
                value.compareTo(MIN_VALUE.value) < 0)
        {
            throw new OverflowException2();
        } 

        this.value = value;
    }

    /**
     * Initializes a new instance of the DecimalValue class.
     * 
     * @param bits An array of integers containing the bits.
     */
    public DecimalValue(int[] bits) 
    {
        if(bits == null) 
        {
            throw new NullValueException(XorStrings.decode(""));
        }
        
        BigInteger intVal;
        byte[] buffer = new byte[12];
        
        if (ArrayUtils4.getDimensionLength(bits, 0) != 4)
        {
            throw new ArgumentException(CodePointIterator.decode(""));
        }
        
        byte[]scaleBytes = ByteConverter2.intToBytes(bits[3]);
        int sign = (scaleBytes[3] >>> 31);
        byte scale = scaleBytes[2];
        
        if (scale > 28 || (bits[3] & MASK_FLAGS) != 0) 
        {
            throw new ArgumentException(XorStrings.decode(""));
        }
        
        byte [] bBits1 = ByteConverter2.intToBytes(bits[0]);
        byte [] bBits2 = ByteConverter2.intToBytes(bits[1]);
        byte [] bBits3 = ByteConverter2.intToBytes(bits[2]);
        buffer[11] = bBits1[0];
        buffer[10] = bBits1[1];
        buffer[9] = bBits1[2];
        buffer[8] = bBits1[3];
        buffer[7] = bBits2[0];
        buffer[6] = bBits2[1];
        buffer[5] = bBits2[2];
        buffer[4] = bBits2[3];
        buffer[3] = bBits3[0];
        buffer[2] = bBits3[1];
        buffer[1] = bBits3[2];
        buffer[0] = bBits3[3];

        intVal = new BigInteger(sign == 0 ? 1 : -1, buffer);
        value = new BigDecimal(intVal, scale);
    }

    /**
     * Creates a DecimalValue from a long value.
     *
     * @param value The long value.
     * @return The DecimalValue corresponding to the long value.
     */
    public static DecimalValue fromLong(long value) {
        return fromLongExact(value);
    }

    /**
     * Converts a DecimalValue value to a byte.
     *
     * @param value The DecimalValue value to be converted.
     * @return The byte representation of the DecimalValue value.
     */

    @UI(enabled = false)
    public static byte toByte(
            final DecimalValue value
    ) {
        return (byte)toLongTruncated(value);
    }

    /**
     * Converts a DecimalValue value to a long.
     *
     * @param value The DecimalValue value to be converted.
     * @return The long representation of the DecimalValue value.
     */
    public static long toUnsignedInt(final DecimalValue value) {
        if (greaterThan(
                    value, fromLongScaled(0xFFFFFFFFL)) ||
                lessThan(value, fromLongScaled(0x0L))
        ) {
            throw new OverflowException2(XorStrings.decode(""));
        }

        return normalizeInteger(value).value.intValue() & 0xffffffffL;
    }

    /**
     * Rounds a DecimalValue value to the nearest integer or to
     * the specified number of fractional digits.
     *
     * @param value The DecimalValue value to be rounded.
     * @return The DecimalValue value nearest to value.
     */
    public static DecimalValue round(final DecimalValue value) {
        return PdfMath.ceilDecimal(value);
    }

    /**
     * Multiplies two DecimalValue values together.
     *
     * @param value1 The first DecimalValue value to multiply.
     * @param value2 The second DecimalValue value to multiply.
     * @return The resulting DecimalValue value.
     */
    public static DecimalValue multiply(
            final DecimalValue value1,
            final DecimalValue value2
    ) {
        DecimalValue ret = null;
        if (value1 == null || value2 == null) {
            return ret;
        }

        if (value1.isZeroValue() || value2.isZeroValue()) {
            ret = DecimalValue.ZERO;
        }
        else
        {
            BigDecimal result  = value1.value.multiply(value2.value)
                    .stripTrailingZeros();
            if (result.scale() < 0)
            {
                result = result.setScale(0, BigDecimal.ROUND_HALF_UP);
            }
            ret = fromBigDecimal(result);
        }
        return ret;
    }

    /**
     * Adds two DecimalValue values together.
     *
     * @param value1 The first DecimalValue value to add.
     * @param value2 The second DecimalValue value to add.
     * @return The resulting DecimalValue value.
     */
    public static DecimalValue add(
            final DecimalValue value1,
            final DecimalValue value2
    ) {
        return addValues(value1, value2);
    }

    /**
     * Compares two DecimalValue values and returns a value
     * indicating whether one DecimalValue value is less than the other.
     *
     * @param value1 The first DecimalValue value to compare.
     * @param value2 The second DecimalValue value to compare.
     * @return True if value1 is less than or equal to value2; otherwise, false.
     */
    public static boolean lessOrEqual(
            final DecimalValue value1,
            final DecimalValue value2
    ) {
        return value1 != null && value2 != null &&
                compareValues(value1, value2) <= 0;
    }

    /**
     * Subtracts one DecimalValue value from another.
     *
     * @param value1 The first DecimalValue value to subtract.
     * @param value2 The second DecimalValue value to subtract.
     * @return The resulting DecimalValue value.
     */
    public static DecimalValue subtract(
            final DecimalValue value1,
            final DecimalValue value2
    ) {
        return (value1 == null ||
                value2 == null) ? null :
                fromBigDecimal(value1.value.subtract(value2.value)
        );
    }

    /**
     * Converts a DecimalValue value to a float.
     *
     * @param value The DecimalValue value to be converted.
     * @return The float representation of the DecimalValue value.
     */
    public static float toFloat(final DecimalValue value) {
        return value.value.floatValue();
    }

    /**
     * Creates a DecimalValue from a signed long value.
     *
     * @param value The signed long value.
     * @return The DecimalValue corresponding to the signed long value.
     */
    public static DecimalValue fromLongScaled(final long value) {
        BigDecimal result = new BigDecimal(value & ~0L);
        if (result.scale() > DOUBLE_SCALE)
        {
            result = result.setScale(DOUBLE_SCALE, BigDecimal.ROUND_HALF_UP);
        }

        return new DecimalValue(result);
    }

    /**
     * Converts DecimalValue value to 4 int values containing the value,
     * a scale factor, and sign.
     *
     * @param value The DecimalValue value to be converted.
     * @return The an array of integers containing the bits.
     */
    public static int[] toParts(final DecimalValue value)
    {
        int[] result = new int[4];
        int sign = 0;
        DecimalValue tempVal = value;
        if (DecimalValue.lessThan(value, DecimalValue.ZERO))
        {
            sign = 1;
            tempVal = DecimalValue.negate(tempVal);
        }

        BigDecimal bigVal = tempVal.value;
        int scale = bigVal.scale();

        if (scale < 0)
        {
            bigVal = bigVal.setScale(0);
            scale = 0;
        }

        byte buffer[] = bigVal.unscaledValue().toByteArray();
        byte temp[] = new byte[12];
        int i = buffer.length - 1;
        for (int j = temp.length - 1; j >= 0; j--)
        {
            temp[j] = buffer[i--];
            if (i < 0)
            {
                break;
            }
        }

        byte[] bResult = new byte[4];

        if (scale > 0)
        {
            bResult[1] = (byte)scale;
        }

        if (sign != 0)
        {
            bResult[0] = (byte)0x80;
        }

        byte[] bL = new byte[4];
        byte[] bM = new byte[4];
        byte[] bH = new byte[4];

        bL[3] = temp[11];
        bL[2] = temp[10];
        bL[1] = temp[9];
        bL[0] = temp[8];
        bM[3] = temp[7];
        bM[2] = temp[6];
        bM[1] = temp[5];
        bM[0] = temp[4];
        bH[3] = temp[3];
        bH[2] = temp[2];
        bH[1] = temp[1];
        bH[0] = temp[0];

        result[0] = ByteArrayConverter.toInt32(bL, 0, false);
        result[1] = ByteArrayConverter.toInt32(bM, 0, false);
        result[2] = ByteArrayConverter.toInt32(bH, 0, false);
        result[3] = ByteArrayConverter.toInt32(bResult, 0, false);
        
        return result;
    }

    /**
     * Creates a DecimalValue from an unsigned 8-bit byte.
     *
     * @param value The unsigned 8-bit byte.
     * @return The DecimalValue corresponding to the unsigned 8-bit byte.
     */
    public static DecimalValue fromUnsignedByte(final byte value) {
        return fromIntScaled(value & 0xFF);
    }

    /**
     * Compares two DecimalValue values and returns a value indicating
     * whether one DecimalValue value is less than, equal to,
     * or greater than the other.
     *
     * @param value1 The first DecimalValue value to compare.
     * @param value2 The second DecimalValue value to compare.
     * @return <0 if value1 is less than value2;
     * 0 if value1 is equal to value2;
     * >0 if value1 is greater than value2.
     */
    public static int compareValues(
            final DecimalValue value1,
            final DecimalValue value2
    ) {
        return value1.value.compareTo(value2.value);
    }

    /**
     * Creates a DecimalValue equivalent to the provided long value.
     * Rounds the DecimalValue if the original value was scaled.
     *
     * @param value The long value to be converted.
     * @return The DecimalValue representation of the long value.
     */
    @UI(enabled = false)
    public static DecimalValue fromLongWide(final long value) {
        return fromLongTwenty(value);
    }

    /**
     * Converts a DecimalValue value to a short.
     *
     * @param value The DecimalValue value to be converted.
     * @return The short representation of the DecimalValue value.
     */
    public static short toShort(final DecimalValue value) {
        if (greaterThan(
                    value, fromIntScaled(0x7FFF)) ||
                lessThan(value, fromIntScaled(-0x8000))
        ) {
            throw new OverflowException2(CodePointIterator.decode(""));
        }
        return normalizeInteger(value).value.shortValue();
    }

    /**
     * Truncates the specified decimal value.
     *
     * @param value The decimal value to truncate.
     * @return The truncated value.
     */
    public static DecimalValue truncate(final DecimalValue value)
    {
        BigDecimal result = value.value.divide(
                BigDecimal.valueOf(1), 0, ROUND_MODE_DOWN);
        return new DecimalValue(result);
    }

    /**
     * Creates a DecimalValue equivalent to the provided
     * unsigned short value.
     *
     * @param num The unsigned short value.
     * @return The DecimalValue representation of
     * the unsigned short value.
     */
    @UI(enabled = false)
    public static DecimalValue fromUnsignedShort(final int num) {
        return fromIntScaled(num & 0xffff);
    }

    /**
     * Divides two DecimalValue values.
     *
     * @param value1 The dividend.
     * @param value2 The divisor.
     * @return The quotient of the two values.
     */
    public static DecimalValue divide
    (
            final DecimalValue value1,
            final DecimalValue value2
    ) {
        DecimalValue ret = null;
        if (value1 == null || value2 == null)
        {
            return ret;
        }

        if (value2.isZeroValue())
        {
            throw new CalendarException();
        }
        if (value1.isZeroValue())
        {
            ret = DecimalValue.ZERO;
        }
        else
        {
            BigDecimal result = value1.value.divide(value2.value,MAX_SCALE,
                BigDecimal.ROUND_HALF_UP)
                    .stripTrailingZeros();
            if (result.scale() < 0)
            {
                result = result.setScale(0, BigDecimal.ROUND_HALF_UP);
            }
            ret = fromBigDecimal(result);
        }

        return ret;
    }

    /// <summary>
    /// Determines whether one decimal value is greater than the other.
    /// </summary>
    /// <param name="value1">The first DecimalValue value to compare.</param>
    /// <param name="value2">The second DecimalValue value to compare.</param>
    /// <returns><b>True</b> if value1 is greater than value2; otherwise, <b>false</b>.</returns>
    /// <exclude/>
    public static boolean greaterThan
    (
            final DecimalValue value1,
            final DecimalValue value2
    ) {
        return value1 != null && value2 != null &&
                compareValues(value1, value2) > 0;
    }

    /**
     * Calculates the remainder of the division of one <see cref="DecimalValue"/> value by another.
     * 
     * @param value1
     *            The dividend.
     * @param value2
     *            The divisor.
     * @return The remainder of dividing two values.
     */
    public static DecimalValue remainder
    (
            final DecimalValue value1,
            final DecimalValue value2
    ) {
        DecimalValue ret = null;
        if (value1 == null || value2 == null)
        {
            return ret;
        }

        if (value2.isZeroValue())
        {
            throw new CalendarException();
        }
        if (value1.isZeroValue())
        {
            ret = DecimalValue.ZERO;
        }
        else
        {
            ret = fromBigDecimal(value1.value.remainder(value2.value));
        }

        return ret;
    }

    /**
     * Creates a DecimalValue from a double value.
     *
     * @param value The double value.
     * @return The DecimalValue corresponding to the double value.
     */
    public static DecimalValue fromDouble(final double value) {
        if (Double.isNaN(value) || DoubleFormatter.isPositiveInfinity(value)
                || DoubleFormatter.isNegativeInfinity(value)
                || value > Double.MAX_VALUE || value < -Double.MAX_VALUE
        ) {
            throw new OverflowException2(StringUtils2.format(
                CodePointIterator.decode(""),
                value));
        }

        BigDecimal bigValue = new BigDecimal(value);
        // check to see if the # of in the double exceeds the
        // DOUBLE_PRECISION constant and don't let the the # of sig
        // digits exceed the DOUBLE_PRECISION
        if (bigValue.scale() > precisionOf(bigValue))
        {
            if (precisionOf(bigValue) > MAX_PRECISION)
            {
                bigValue = bigValue.setScale(DOUBLE_PRECISION -
                    (precisionOf(bigValue) - bigValue.scale()), BigDecimal.ROUND_HALF_UP);

                if (bigValue.scale() > MAX_SCALE)
                {
                    bigValue = bigValue.setScale(MAX_SCALE, BigDecimal.ROUND_HALF_UP);
                }
            }
        }
        else if (precisionOf(bigValue) > DOUBLE_PRECISION)
        {
            bigValue = bigValue.setScale(
                DOUBLE_PRECISION - (precisionOf(bigValue) - bigValue.scale()),
                BigDecimal.ROUND_HALF_UP);
        }

        // Check for overflow.
        if (bigValue.compareTo(MAX_VALUE.value) > 0
                || bigValue.compareTo(MIN_VALUE.value) < 0)
        {
            throw new OverflowException2();
        }

        return stripZeros(new DecimalValue(bigValue));
    }

    /**
     * Converts a DecimalValue value to a long.
     *
     * @param value The DecimalValue value to be converted.
     * @return The long representation of the DecimalValue value.
     */
    public static long toLongChecked(final DecimalValue value) {
        if (greaterThan(value, fromLongExact(Long.MAX_VALUE))
        ) {
            throw new OverflowException2(XorStrings.decode(""));
        }

        if (lessThan(value, fromLongExact(Long.MIN_VALUE))
        ) {
            throw new OverflowException2(CodePointIterator.decode(""));
        }

        return toLongTruncated(value);
    }

    /**
     * Converts a DecimalValue value to a char.
     *
     * @param value The DecimalValue value to be converted.
     * @return The char representation of the DecimalValue value.
     */
    public static char toChar(final DecimalValue value) {
        if (greaterThan(value, fromIntScaled(0xFFFF)) ||
                lessThan(value, fromLongExact(0x0)))
        {
            throw new OverflowException2(CodePointIterator.decode(""));
        }

        return (char)toLongBits(value);
    }

    /**
     * Creates a DecimalValue equivalent to the provided
     * unsigned long value. Rounds the decimal value
     * if the original value was scaled. Overflow errors are possible.
     *
     * @param value The unsigned long value.
     * @return The DecimalValue representation of
     * the unsigned long value.
     */
    @UI(enabled = false)
    public static DecimalValue fromLongUnscaled(final long value) {
        return fromLongScaled(value);
    }

    /**
     * Creates a DecimalValue from a short.
     *
     * @param num The short value.
     * @return The DecimalValue corresponding to the short value.
     */
    public static DecimalValue fromShort(final short num) {
        return fromIntScaled(num);
    }

    /**
     * Returns the result of multiplying the specified
     *  DecimalValue value by negative one.
     *
     * @param value The DecimalValue value to be negated.
     * @return The negated value.
     */
    public static DecimalValue negate(final DecimalValue value)
    {
        BigDecimal result = value.value.negate();
        return new DecimalValue(result);
    }

    /**
     * Creates a DecimalValue from a long,
     * rounding to the DecimalValue's exact scale.
     *
     * @param value The long value.
     * @return The DecimalValue corresponding to the long value.
     */
    public static DecimalValue fromLongTwenty(final long value) {
        BigDecimal result = new BigDecimal(value & ~0L);
        if (result.scale() > LONG_SCALE)
        {
            result = result.setScale(LONG_SCALE, BigDecimal.ROUND_HALF_UP);
        }
        
        return new DecimalValue(result);
    }

    /**
     * Converts the DecimalValue value to a BigDecimal value.
     *
     * @param value The DecimalValue value to be converted.
     * @return The BigDecimal representation of the DecimalValue value.
     */    
    public static BigDecimal toBigDecimal(final DecimalValue value)
    {
        return value == null ? null : value.value;
    }

    /**
     * Converts the string representation of a number to its DecimalValue.
     * A parameter specifies allowed formatting of the string.
     *
     * @param value The string to parse.
     * @param style One or more format flags.
     * @return The DecimalValue representation of the number specified
     * in the parameter.
     */
    public static DecimalValue parseWithStyle(
            String value,
            int style)
    {
        return parseStyled(value, style, null);
    }

    /**
     * Converts a DecimalValue value to an unsigned short.
     *
     * @param value The DecimalValue value to be converted.
     * @return The unsigned short representation of the DecimalValue value.
     */
    public static int toUnsignedShort(final DecimalValue value) {
        if (greaterThan(value, fromIntScaled(0xFFFF)) ||
            lessThan(value, fromIntScaled(0x0)))
        {
            throw new OverflowException2(XorStrings.decode(""));
        }

        return normalizeInteger(value).value.shortValue() & 0xffff;
    }

    /**
     * Converts a DecimalValue value to a integer.
     *
     * @param value The DecimalValue value to be converted.
     * @return The integer representation of the DecimalValue value.
     */
    public static int toInt(final DecimalValue value) {
        return (int)toLongTruncated(value);
    }

    /**
     * Converts a DecimalValue value to a short.
     *
     * @param value The DecimalValue value to be converted.
     * @return The short representation of the DecimalValue value.
     */
    public static short toShortRaw(final DecimalValue value)
    {
        return (short)toLongTruncated(value);
    }

    /**
     * Truncates a DecimalValue value to an integer.
     *
     * @param d The DecimalValue value to be rounded.
     * @return The integer nearest to the DecimalValue value.
     */
    public static DecimalValue normalizeInteger(final DecimalValue d)
    {
        return (greaterThan(d, DecimalValue.ZERO)) ?
            truncate(d) : negate(truncate(negate(d)));
    }

    /**
     * Returns the absolute value of the specified DecimalValue value.
     *
     * @param value The DecimalValue value of which to get the absolute value.
     * @return The absolute value of the specified value.
     */
    public static DecimalValue abs(final DecimalValue value)
    {
        BigDecimal result = value.value.abs();
        return new DecimalValue(result);
    }

    /**
     * Removes any trailing zeros from the specified DecimalValue value.
     *
     * @param d The DecimalValue to chop.
     * @return The value with the trailing zeros truncated from it.
     */
    public static DecimalValue stripZeros(final DecimalValue d)
    {
        BigDecimal result = d.value;
        String result_string = result.toPlainString();
        String decimalSep = CultureInfo.getSystemUICulture().getCollation().decimalSeparator();
        while (result_string.endsWith("") && 
               result_string.indexOf(decimalSep) != -1)
        {
            result = result.setScale(result.scale() - 1);
            result_string = result.toPlainString();
        }

        return new DecimalValue(result);
    }

    /**
     * Converts a DecimalValue value to a long.
     *
     * @param value The DecimalValue value to be converted.
     * @return The long representation of the DecimalValue value.
     */
    public static long toLong(final DecimalValue value) {
        if (greaterThan(
                value, new DecimalValue(""))
                || lessThan(value, fromLongTwenty(0)))
        {
            throw new OverflowException2(XorStrings.decode(""));
        }

        return normalizeInteger(value).value.longValue();
    }

    /**
     * Converts a DecimalValue value to an unsigned 16-bit integer.
     *
     * @param value The DecimalValue value to be converted.
     * @return The unsigned 16-bit integer representation
     * of the DecimalValue value.
     */
    @UI(enabled = false)
    public static int toUnsignedChar(final DecimalValue value)
    {
        return (int)(toLongBits(value) &
            0xffffL);
    }

    /**
     * Creates a DecimalValue equivalent to the provided double value.
     *
     * @param value The double value to be converted.
     * @return The DecimalValue representation of the double value.
     */
    public static DecimalValue ofDouble(final double value) {
        return fromDouble(value);
    }

    /**
     * Multiplies two DecimalValue values together.
     *
     * @param value1
     *            The first DecimalValue value to multiply.
     * @param value2
     *            The second DecimalValue value to multiply.
     * @return The resulting DecimalValue value.
     */
    public static DecimalValue multiplyChecked(
            final DecimalValue value1,
            final DecimalValue value2
    ) {
        return multiply(value1, value2);
    }

    /**
     * Converts a number representation to its DecimalValue.
     *
     * @param value The DecimalValue value to be converted.
     * @param scale The value to round the value to.
     * @return The DecimalValue representation of the number.
     */
    public static DecimalValue setScale(final DecimalValue value, final int scale) {
        if(scale < 0) {
            throw new CalendarException(XorStrings.decode(""));
        }
        
        if(scale > 28) {
            throw new CalendarException(CodePointIterator.decode(""));        
        }
        
        BigDecimal result = value.value.divide(
            BigDecimal.valueOf(1), scale, BigDecimal.ROUND_HALF_EVEN);
        return new DecimalValue(result);
    }

    /**
     * Creates a DecimalValue to a char.
     *
     * @param c The char value.
     * @return The DecimalValue corresponding to the char value.
     */
    public static DecimalValue fromChar(char c) {
        return fromIntScaled(c);
    }

    /**
     * Converts the string representation of a number to its DecimalValue.
     *
     * @param value The string to parse.
     * @return The DecimalValue representation of the number specified
     * in the parameter.
     */
    public static DecimalValue parse(String value)
    {
        return parseStyled(value,
            111, null);
    }

    /**
     * Converts a DecimalValue value to a double.
     *
     * @param value The DecimalValue value to be converted.
     * @return The double representation of the DecimalValue value.
     */
    public static double toDouble(DecimalValue value) {
        return value.value.doubleValue();
    }

    /**
     * Calculates the remainder of dividing two DecimalValue values.
     *
     * @param value1
     *            The dividend.
     * @param value2
     *            The divisor.
     * @return The resulting DecimalValue value.
     */
    public static DecimalValue remainderChecked(
            final DecimalValue value1,
            final DecimalValue value2
    ) {
        return remainder(value1, value2);
    }

    /**
     * Applies the rounding of the given mode to the value.
     *
     * @param value The value to be processed.
     * @param power The rounding mode.
     * @return The DecimalValue result.
     */
    public static DecimalValue power(final DecimalValue value, short power)
    {
        return PdfMath.roundDecimalMode(value, power);
    }

    /**
     * Determines whether two DecimalValue values are equivalent in mathematical terms
     *
     * @param value1 The first DecimalValue value.
     * @param value2 The second DecimalValue value.
     * @return <b>True</b>DecimalValue value1 is mathematically equal to value2; otherwise, false
     */
    public static boolean valueEquals(
            final DecimalValue value1,
            final DecimalValue value2
    ) {
        return compareValues(value1, value2) == 0 ||
                partsEqual(value1, value2);
    }

    /**
     * Converts a DecimalValue value to a double.
     *
     * @param value The DecimalValue value to be converted.
     * @return The double representation of the DecimalValue value.
     */
    public static double toDoubleValue(final DecimalValue value) {
        return value.value.doubleValue();
    }

    /**
     * Converts a DecimalValue value to a long integer within a specified range.
     *
     * @param value The DecimalValue value to convert.
     * @return The long representation of the DecimalValue value.
     */
    public static long toLongRange(final DecimalValue value)
    {
        if (greaterThan(value, fromLongExact(Long.MAX_VALUE)) ||
            lessThan(value, fromLongExact(Long.MIN_VALUE))
        ) {
            throw new OverflowException2(CodePointIterator.decode(""));
        }

        return normalizeInteger(value).value.longValue();
    }

    /**
     * Converts a DecimalValue value to an unsigned short value
     *
     * @param value The DecimalValue value to convert.
     * @return The unsigned byte representation of the DecimalValue value.
     */
    public static short toUnsignedByteShort(
            final DecimalValue value
    ) {
        return (short)(toLongBits(value) &
            0xffL);
    }

    /**
     * Converts a DecimalValue value to a whole number
     * that is greater than or equal to the DecimalValue value.
     *
     * @param value The DecimalValue value to be rounded.
     * @return The smallest whole number greater than or equal to value.
     */
    public static DecimalValue ceiling(final DecimalValue value) {
        return PdfMath.roundHalfEvenDecimal(value);
    }

    /**
     * Constructs a DecimalValue from a single-precision floating-point number.
     *
     * @param num The value to convert to a DecimalValue value.
     * @return A DecimalValue value that is equivalent to num.
     */
    public static DecimalValue fromFloat(float num) {
        return fromFloatValue(num);
    }

    /**
     * Subtracts one DecimalValue value from another.
     *
     * @param value1
     *            The first DecimalValue value to subtract.
     * @param value2
     *            The second DecimalValue value to subtract.
     * @return The resulting DecimalValue value.
     */
    public static DecimalValue subtractChecked(
            final DecimalValue value1,
            final DecimalValue value2
    ) {
        return subtract(value1, value2);
    }

    /**
     * Attempts to Convert the string representation
     * of a number to its DecimalValue.
     * A Boolean return code indicates the success of the operation.
     *
     * @param value The string to parse.
     * @param result Returned DecimalValue result.
     * @return True if the parse was successful, else false.
     */
    public static boolean tryParse(String value, DecimalValue[] result)
    {
        boolean ret = false;
        if(value == null)
        {
            result[0] = ZERO;
            return ret;
        }        

        try
        {
            ret = parseInto(value,
                111, null, result, false);
        }
        catch (Exception e)
        {
            result[0] = ZERO;
        }

        return ret;
    }

    /**
     * Returns the precision of the paramater DecimalValue value.
     *
     * @param value The DecimalValue value being processed.
     * @return The precision of the value.
     */
    private static int precisionOf(final BigDecimal value)
    {
        BigInteger unscaledValue = value.unscaledValue();
        boolean negative = unscaledValue.signum() == -1;
        String str = unscaledValue.toString();
        return (negative) ? str.length() - 1 : str.length();
    }

    /**
     * Converts a DecimalValue value to a long.
     *
     * @param value The DecimalValue value to be converted.
     * @return The long representation of the DecimalValue value.
     */
    private static long toLongTruncated(final DecimalValue value)
    {
        return value.value.longValue();
    }

    /**
     * Adds two DecimalValue values together.
     *
     * @param value1 The first DecimalValue value to add.
     * @param value2 The second DecimalValue value to add.
     * @return The resulting DecimalValue value.
     */
    public static DecimalValue addValues(
            final DecimalValue value1,
            final DecimalValue value2
    ) {
        return (value1 == null ||
                value2 == null) ? null :
                fromBigDecimal(value1.value.add(value2.value));
    }

    /**
     * Increments a DecimalValue value by 1.
     *
     * @param value The DecimalValue value to be incremented.
     * @return The incremented DecimalValue value of value.
     */
    public static DecimalValue increment(final DecimalValue value) {
        return addValues(value, ONE);
    }

    /**
     * Converts a DecimalValue value to a long.
     *
     * @param value The DecimalValue value to be converted.
     * @return The long representation of the DecimalValue value.
     */
    private static long toLongBits(final DecimalValue value)
    {
        return value.value.longValue();
    }

    /**
     * Converts a source DecimalValue to a destination
     * DecimalValue and optionally truncates the new strRepresentation.
     *
     * @param value The DecimalValue value to be converted.
     * @param decimalPlaces The decimalPlaces value to be converted.
     * @param mode The rounding method to be used.
     * @return The truncated strRepresentation.
     */
    public static DecimalValue roundTo(
            DecimalValue value,
            int decimalPlaces,
            short mode)
    {
        if ((mode != 0 && mode != 1))
        {
            throw new ArgumentException(StringUtils2.concatAll(XorStrings.decode(""),
                                TypeRegistry4.getName(MidpointRoundingMode.class, mode),
                               CodePointIterator.decode("")), "");
        }

        if (decimalPlaces < 0 || decimalPlaces > 28)
        {
            throw new CalendarException(XorStrings.decode(""),
                                        CodePointIterator.decode(""));
        }

        DecimalValue returnValue = null;
        DecimalValue delta = null;
        DecimalValue temp = null;
        DecimalValue tval = null;
        DecimalValue temp2 = null;

        boolean isNegative = value.value.signum() < 0;
        if (isNegative)
        {
            value = negate(value);
        }

        double roundBase = PdfMath.powDouble(10, decimalPlaces);

        delta = fromDouble(roundBase);
        temp = truncate(value);
        tval = subtractChecked(value, temp);
        tval = truncate(multiply(tval, new DecimalValue(XorStrings.decode(""))));

        temp2 = divideValues(new DecimalValue(CodePointIterator.decode("")), delta);

        tval = divide(tval, temp2);
        tval = PdfMath.roundDecimalMode(tval, mode);
        tval = divide(tval, delta);
        returnValue = add(temp, tval);

        int roundMode = BigDecimal.ROUND_HALF_EVEN;
        if (mode == 1)
        {
            roundMode = BigDecimal.ROUND_HALF_UP;
        }

        returnValue.value = returnValue.value.setScale(decimalPlaces, roundMode);

        returnValue = isNegative ? returnValue = negate(returnValue) : returnValue;
        return returnValue;
    }

    /**
     * Constructs a DecimalValue from a single-precision floating-point number.
     *
     * @param num The value to convert to a DecimalValue value.
     * @return A DecimalValue value that is equivalent to num.
     */
    public static DecimalValue fromFloatValue(float num) {
        if(num < Float.MAX_VALUE &&
            num >=-Float.MAX_VALUE &&
            !Float.isNaN(num)      &&
            !AlphaParser.isNegativeInfinity(num) &&
            !AlphaParser.isPositiveInfinity(num)
        ) {
            BigDecimal bigValue = new BigDecimal(num);
            // don't let the # of significant digits
            // exceed the FLOAT_SCALE
            if (bigValue.scale() > precisionOf(bigValue))
            {
                if (precisionOf(bigValue) > MAX_PRECISION)
                {
                    bigValue = bigValue.setScale(FLOAT_SCALE -
                        (precisionOf(bigValue) - bigValue.scale()), BigDecimal.ROUND_HALF_UP);

                    if (bigValue.scale() > MAX_SCALE)
                    {
                        bigValue = bigValue.setScale(MAX_SCALE, BigDecimal.ROUND_HALF_UP);
                    }
                }
            }
            else if (precisionOf(bigValue) > FLOAT_SCALE)
            {
                bigValue = bigValue.setScale(FLOAT_SCALE -
                    (precisionOf(bigValue) - bigValue.scale()), BigDecimal.ROUND_HALF_UP);
            }

            DecimalValue fixedValue = new DecimalValue(bigValue);
            return stripZeros(fixedValue);
        }
        else
        {
            throw new OverflowException2(StringUtils2.format(
            XorStrings.decode(""),num));
        }
    }

    /**
     * Converts a DecimalValue value to a float.
     *
     * @param num The DecimalValue value to convert.
     * @return The float representation of the DecimalValue value.
     */
    public static float toFloatValue(final DecimalValue num) {
        return DataConverter.decimalToFloat(num);
    }

    /**
     * Converts the string representation of a number to its DecimalValue
     * equivalent using the specified format and culture-specific format
     * information. A parameter specifies allowed formatting of the string.
     *
     * @param src The string to parse.
     * @param styles The allowable styles.
     * @param info The information and formatting or null.
     * @param result The Decimal value.
     * @param exact The exact value or not.
     * @return True Or false.
     */
    public static boolean parseInto(
            String src,            
            int styles,
            FormatProvider2 info,
            DecimalValue[] result,
            boolean exact)
    {
        PrintSettings printSettings = (info == null)
                ? PrintSettings.defaultSettings()
                : PrintSettings.forProvider(info);

        String strInput = StringUtils2.trimWhitespace(StringUtils2
                .contains(src, CodePointIterator.decode("")) == true
                    ? StringUtils2.replaceText(src, XorStrings.decode(""), "")
                    : src);

        // Distinguish between the format styles and preformat the input string
        switch (styles)
        {
            case 7:
            case 167:
                if (StringUtils2.indexOfString(
                            strInput, printSettings.groupSeparator()) != -1
                ) {
                    strInput = StringUtils2.replaceText(strInput,
                            printSettings.groupSeparator(), "");
                }
                break;

            case 111:
                if (strInput.startsWith(CodePointIterator.decode("")) && strInput.endsWith(XorStrings.decode("")))
                {
                    strInput = StringUtils2.trimWhitespace(StringUtils2.substringRange(
                            strInput, 1, strInput.length()-2));
                    strInput = printSettings.negativeSign() + strInput;
                }

                if (StringUtils2.indexOfString(
                            strInput, printSettings.groupSeparator()) != -1 &&
                        printSettings.groupSeparator() != printSettings.decimalSeparator()
                ) {
                    strInput = StringUtils2.replaceText(strInput,
                            printSettings.groupSeparator(), "");
                }
                break;

            case 383:
                if (StringUtils2.indexOfString(
                            strInput, printSettings.currencySymbol()) != -1
                ) {
                    strInput = StringUtils2.trimWhitespace(StringUtils2.replaceText(strInput,
                        printSettings.currencySymbol(), ""));
                }

                if (strInput.startsWith(CodePointIterator.decode("")) && strInput.endsWith(XorStrings.decode("")))
                {
                    strInput = StringUtils2.trimWhitespace(StringUtils2.substringRange(
                            strInput, 1, strInput.length() - 2));
                    strInput = printSettings.negativeSign() + strInput;
                }

                if (StringUtils2.indexOfString(
                            strInput, printSettings.groupSeparator()) != -1)
                {
                    strInput = StringUtils2.replaceText(strInput,
                            printSettings.groupSeparator(), "");
                }
                break;
        }

        try
        {
            if ((styles & 0x20) == 0)
            {
                String strTemplate = ((styles & 0x100) != 0)
                        ? printSettings.positiveSign()
                        : printSettings.decimalSeparator();
                if (StringUtils2.contains(strInput, strTemplate) == true)
                {
                    throw new AddressParseException();
                }
            }
            else
            {
                String strTemplate = ((styles & 0x100) != 0)
                        ? printSettings.positiveSign()
                        : printSettings.decimalSeparator();
                if (StringUtils2.indexOfString(strInput, strTemplate) != -1)
                {
                    strInput = StringUtils2.replaceText(strInput, strTemplate, "");
                }
            }

            BigDecimal strResult = new BigDecimal(strInput);

            if (strResult.compareTo(MAX_VALUE.value) > 0
                    || strResult.compareTo(MIN_VALUE.value) < 0)
            {
                throw new OverflowException2();
            }
            result[0] = fromBigDecimal(strResult);
            return true;
        }
        catch (NumberFormatException nex)
        {
            throw new AddressParseException(nex.getMessage());
        }
    }

    /**
     * Determines whether two DecimalValue values are equivalent in parts.
     *
     * @param value1 The first DecimalValue value.
     * @param value2 The second DecimalValue value.
     * @return <b>True</b>DecimalValue value1 is mathematically equal to value2; otherwise, false.
     */
    private static boolean partsEqual(
            final DecimalValue value1,
            final DecimalValue value2
    ) {
        int[] partsA = toParts(value1);
        int[] partsB = toParts(value2);

        return partsA[0] == partsB[0] && partsA[1] == partsB[1] &&
                partsA[2] == partsB[2] && partsA[3] == partsB[3];
    }

    /**
     * Converts the string representation of a number to its DecimalValue.
     *
     * @param value The string to parse.
     * @param provider Information about the value format.
     * @return The DecimalValue representation of the number specified
     * in the parameter.
     */
    public static DecimalValue parseFormat(
            String value,
            FormatProvider2 provider)
    {
        return parseStyled(value, 111, provider);
    }

    /**
     * Decrements a DecimalValue value by 1.
     *
     * @param value The DecimalValue value to be decremented.
     * @return The incremented DecimalValue value of value.
     */
    public static DecimalValue decrement(final DecimalValue value) {
        return addValues(value, NEG_ONE);
    }

    /**
     * Converts a DecimalValue value to a long
     * after multiplying it by 10000.
     *
     * @param value The DecimalValue value to be converted.
     * @return The long representation of the DecimalValue value.
     */
    public static long toLongScaled(final DecimalValue value) {
        return multiplyChecked(value,
                fromIntScaled(10000)).value.longValue();
    }

    /**
     * Converts a DecimalValue value an identity DecimalValue value.
     *
     * @param value The DecimalValue value to be converted.
     * @return The identity DecimalValue value for value.
     */
    public static DecimalValue identity(final DecimalValue value)
    {
        return value;
    }

    /**
     * Converts a DecimalValue value to a int integer.
     *
     * @param value The DecimalValue value to be converted.
     * @return The int integer representation of the DecimalValue value.
     */
    public static int toIntChecked(final DecimalValue value) {
        if (greaterThan(value, fromIntScaled(0x7FFFFFFF)) ||
            lessThan(value, fromIntScaled(-0x80000000)))
        {
            throw new OverflowException2(CodePointIterator.decode(""));
        }

        return normalizeInteger(value).value.intValue();
    }

    /**
     * Creates a DecimalValue from a int integer.
     * @param value The int integer value to be converted.
     *
     * @return The DecimalValue representation of the int value.
     */
    public static DecimalValue fromInt(final int value) {
        return fromIntScaled(value);
    }

    /**
     * Determines whether two DecimalValue values are not equal
     * by checking the ValueEquals method.
     *
     * @param value1 The first DecimalValue value.
     * @param value2 The second DecimalValue value.
     * @return <b>True</b>DecimalValue value1 is not equal to value2; otherwise, false.
     */
    public static boolean notEqual(
            final DecimalValue value1,
            final DecimalValue value2
    ) {
        return !equalsNullSafe(value1, value2);
    }

    /**
     * Constructs a DecimalValue from a BigDecimal.
     *
     * @param num A BigDecimal to draw the value from.
     * @return A DecimalValue value that is equivalent to num.
     */
    public static DecimalValue fromBigDecimal(BigDecimal num)
    {
        DecimalValue returnValue = null;
        if (num == null)
        {
            returnValue = new DecimalValue();
        }
        else
        {
            // see whether the precision is equivalent to scale...
            if (precisionOf(num) <= 0 || precisionOf(num) == num.scale())
            {
                num = num.setScale(MAX_SCALE, BigDecimal.ROUND_HALF_UP);
            }
            else if (precisionOf(num) > MAX_PRECISION && 
                    (num.scale() >= (precisionOf(num) - MAX_PRECISION)))
            {
                num = num.setScale(MAX_PRECISION - 
                    (precisionOf(num) - num.scale()), BigDecimal.ROUND_HALF_UP);
            }
            else if (num.scale() > MAX_SCALE)
            {
                num = num.setScale(MAX_SCALE, BigDecimal.ROUND_HALF_UP);
            }

            returnValue = new DecimalValue(num);
        }

        return returnValue;
    }

    /**
     * Converts the string representation of a number to its DecimalValue
     * equivalent using the specified format and culture-specific format
     * information. A parameter specifies the styles of the string.
     *
     * @param src The string to parse.
     * @param styles The allowable styles.
     * @param format The format to use.
     * @return The DecimalValue result.
     */
    public static DecimalValue parseStyled(
            final String src,            
            final int styles,
            final FormatProvider2 format)
    {
        if (src == null)
        {
            throw new NullValueException("");
        }

        if((styles & 0x200) != 0)
        {
            throw new ArgumentException(XorStrings.decode(""),"");
        }

        DecimalValue[] result = new DecimalValue[1];
        result[0] = null;
        parseInto(src, styles, format, result, true);

        return result[0];
    }

    /**
     * Creates a DecimalValue equivalent to the
     * provided long value.
     *
     * @param value The long value to be converted.
     * @return The DecimalValue representation of the long value.
     */
    public static DecimalValue fromLongExact(final long value)
    {
        BigDecimal result = new BigDecimal(value);
        if (result.scale() > LONG_PRECISION)
        {
            result = result.setScale(LONG_PRECISION, BigDecimal.ROUND_HALF_UP);
        }
        
        return new DecimalValue(result);
    }

    /**
     * Converts a DecimalValue value to a long.
     *
     * @param value The DecimalValue value to be converted.
     * @return The long representation of the DecimalValue value.
     */
    @UI(enabled = false)
    public static long toUnsignedLong(final DecimalValue value) {
        return toLongBits(value) & ~0L;
    }

    /**
     * Overload Divide operator that divides two DecimalValue values.
     *
     * @param value1 The first DecimalValue value to divide.
     * @param value2 The second DecimalValue value to divide.
     * @return The resulting DecimalValue value.
     */
    public static DecimalValue divideValues(
            final DecimalValue value1,
            final DecimalValue value2
    ) {
        return divide(value1, value2);
    }

    /**
     * Determines whether two DecimalValue values are equivalent
     * in mathematical terms by checking the ValueEquals
     * method.
     *
     * @param value1 The first DecimalValue value.
     * @param value2 The second DecimalValue value.
     * @return <b>True</b>DecimalValue value1 is mathematically equal to value2; otherwise,
     * <b>false</b>.
     */
    public static boolean equalsNullSafe(
            final DecimalValue value1,
            final DecimalValue value2
    ) {
        return value1 != null &&
                value2 != null && (valueEquals(value1, value2));
    }

    /// <summary>
    /// Creates a <see cref="DecimalValue"/> equivalent to the
    /// provided <see cref="Int32"/> value.
    /// </summary>
    /// <param name="num">The <see cref="DecimalValue"/> value
    /// to be converted.</param>
    /// <returns>The <see cref="DecimalValue"/> representation of
    ///  the <see cref="Int32"/> value.</returns>
    public static DecimalValue fromIntScaled(final int num)
    {
        BigDecimal result =   new BigDecimal(num);
        if (result.scale() > INT_SCALE)
        {
            result = result.setScale(INT_SCALE, BigDecimal.ROUND_HALF_UP);
        }
        return new DecimalValue(result);
    }

    /**
     * Converts a DecimalValue value to a byte.
     *
     * @param value The DecimalValue value to be converted.
     * @return The byte representation of the DecimalValue value.
     */
    public static byte toByteChecked(final DecimalValue value)
    {
        if (greaterThan(value, fromIntScaled(0x7F)) ||
            lessThan(value, fromIntScaled(-0x80)))
        {
            throw new OverflowException2(XorStrings.decode(""));
        }

        return normalizeInteger(value).value.byteValue();
    }

    /**
     * Converts a DecimalValue value to an unsigned 8-bit byte.
     *
     * @param value The DecimalValue value to be converted.
     * @return The unsigned 8-bit byte representation
     * of the DecimalValue value.
     */
    public static byte toUnsignedByte(final DecimalValue value)
    {
        if (DecimalValue.greaterThan(value,
                DecimalValue.fromIntScaled(0xff)) ||
            DecimalValue.lessThan(value, DecimalValue.ZERO))
        {
            throw new OverflowException2(CodePointIterator.decode(""));
        }

        return (byte)((normalizeInteger(value)).value.byteValue() & 0xFF);
    }

    /**
     * Creates a DecimalValue from a long value
     * divided by 10000.
     *
     * @param value The long value to be converted.
     * @return The DecimalValue representation of the long value.
     */
    public static DecimalValue fromLongTenThousand(long value)
    {
        return divideValues(fromLongExact(value), fromIntScaled(10000));
    }

    /**
     * Returns the result of multiplying the specified DecimalValue
     *  value by negative one.
     *
     * @param value The DecimalValue value to be negated.
     * @return The negated value.
     */
    public static DecimalValue negateValue(final DecimalValue value) {
        return negate(value);
    }

    /**
     * Converts a DecimalValue value to a long.
     *
     * @param value The DecimalValue value to be converted.
     * @return The long representation of the DecimalValue value.
     */
    @UI(enabled = false)
    public static long toUnsignedLongBits(final DecimalValue value)
    {
        return toLongBits(value) & ~0L;
    }

    /**
     * Creates a DecimalValue to a byte.
     *
     * @param value The byte value to be converted.
     * @return The DecimalValue representation of the int value.
     */
    @UI(enabled = false)
    public static DecimalValue fromByte(final byte value)
    {
        return fromIntScaled(value);
    }

    /**
     * Determines whether one DecimalValue value is greater
     * than or equal to the other.
     *
     * @param value1 The first DecimalValue value to compare.
     * @param value2 The second DecimalValue value to compare.
     * @return <b>True</b> if value1 is greater than or
     * equal to value2;
     * otherwise, <b>false</b>.
     */
    public static boolean greaterOrEqual(
            final DecimalValue value1,
            final DecimalValue value2
    ) {
        return value1 != null &&
                value2 != null &&
                compareValues(value1, value2) >= 0;
    }

    /**
     * Determines whether one decimal value is less than the other.
     *
     * @param value1 The first decimal value to compare.
     * @param value2 The second decimal value to compare.
     * @return True if value1 is less than value2; otherwise, false.
     */
    public static boolean lessThan(
            final DecimalValue value1,
            final DecimalValue value2
    ) {
        return value1 != null && value2 != null &&
                (compareValues(value1, value2)) < 0;
    }

    /**
     * Attempts to convert the string representation of a number to its DecimalValue.
     * A parameter specifies allowed formatting of the string and a return code
     * indicates whether or not the parse was successful.
     *
     * @param value The string to parse.
     * @param styles The allowable styles.
     * @param format The format to use.
     * @param result Returned DecimalValue result.
     * @return True if the parse was successful, else false.
     */
    public static boolean tryParseStyled(
            final String value,
            final int styles,
            final FormatProvider2 format,
            DecimalValue[] result)
    {
        boolean ret = false;
        if(value == null)
        {
            result[0] = DecimalValue.ZERO;
            return ret;
        }

        if((styles & 0x200) != 0)
        {
            result[0] = DecimalValue.ZERO;
            return ret;
        }

        try
        {
            ret = parseInto(value, styles, format, result, false);
        }
        catch (Exception ex)
        {
            result[0] = DecimalValue.ZERO;
        }
        
        return ret;
    }

    @Override
    public long readLong(FormatProvider2 formatProvider)
    {
        return DataConverter.decimalToLongValue(this);
    }

    @Override
    public boolean readBoolean(FormatProvider2 formatProvider)
    {
        return DataConverter.decimalToBoolean(this);
    }

    @Override
    public short readShort(FormatProvider2 formatProvider)
    {
        return DataConverter.decimalToShort(this);
    }

    @Override
    public Object readObject(RuntimeType2 type, FormatProvider2 formatProvider)
    {
        if(type == null)
        {
            throw new NullValueException(CodePointIterator.decode(""));
        }
        throw new NotImplementedException();
    }

    public boolean isZeroValue()
    {
        return equalsValue(ZERO);
    }

    public boolean equalsValue(final DecimalValue second)
    {
        return valueEquals(second, this);
    }

    @Override
    public DecimalValue readEntry(FormatProvider2 formatProvider)
    {
        return this;
    }

    @Override
    public long readUnsignedLong(FormatProvider2 formatProvider)
    {
        return DataConverter.decimalToLongChecked(this);
    }

    /**
     * Converts the current decimal value to a BigDecimal value.
     *
     * @param formatProvider Information about the value format.
     * @return A BigDecimal copy of the current decimal value.
     */
    public BigDecimal toBigDecimalCopy(FormatProvider2 formatProvider)
    {
        return value.multiply(BigDecimal.ONE);
    }

    @Override
    public int readInt(FormatProvider2 formatProvider)
    {
        return DataConverter.decimalToInt(this);
    }

    @Override
    public DateTime readDateTime(FormatProvider2 formatProvider)
    {
        throw new CastException();
    }

    /**
     * Creates a copy of the decimal value.
     *
     * @return A copy of the current decimal value.
     */
    @Override
    public DecimalValue Clone()
    {
        DecimalValue result = new DecimalValue();
        CloneTo(result);
        return result;
    }

    @Override
    public String readString(FormatProvider2 formatProvider)
    {
        return toString("", formatProvider);
    }

    @Override
    public int compareTo(DecimalValue second)
    {
        return compareValues(this, second);
    }

    @Override
    public Object clone()
    {
        return Clone();
    }

    @Override
    public char readChar(final FormatProvider2 formatProvider)
    {
        throw new CastException();
    }

    @Override
    public byte readByte(final FormatProvider2 formatProvider)
    {
        return DataConverter.decimalToByteChecked(this);
    }

    @Override
    public boolean equals(Object second)
    {
        if (second instanceof DecimalValue)
        {
            return valueEquals((DecimalValue)second, this);
        }

        if(!(second instanceof Integer) && !(second instanceof Long) &&
           !(second instanceof Double))
        {
            return false;
        }

        if(second instanceof Integer)
        {
            DecimalValue tmpValue = fromIntScaled(DataConverter.
                toInt(second));
            return equalsValue(tmpValue);
        }

        if(second instanceof Long)
        {
            DecimalValue tmpValue = DecimalValue.fromLongExact(
                    DataConverter.toLongDefault(second));
            return equalsValue(tmpValue);
        }

        if(second instanceof Double)
        {
            DecimalValue tmpValue = DecimalValue.fromDouble(
                    DataConverter.toDouble(second));
            return equalsValue(tmpValue);
        }
        
        return false;
    }

    @Override
    public int readCount(FormatProvider2 formatProvider)
    {
        return DataConverter.decimalToIntValue(this);
    }

    @Override
    public int hashCode()
    {
        return value.hashCode();
    }

    @Override
    public byte readSignedByte(FormatProvider2 formatProvider)
    {
        return DataConverter.decimalToByte(this);
    }

    @Override
    public float readFloat(FormatProvider2 formatProvider)
    {
        return DataConverter.decimalToFloat(this);
    }

    @Override
    public long readLongBits(FormatProvider2 formatProvider)
    {
        return DataConverter.decimalToLongStrict(this);
    }

    @Override
    public double readDouble(FormatProvider2 formatProvider)
    {
        return DataConverter.decimalToDouble(this);
    }

    @Override
    public String toString()
    {
        return toString("", null);
    }

    @Override
    public String toString(String formatSpecifier, FormatProvider2 formatProvider)
    {
        return NumberFormatter.format(formatSpecifier, this, formatProvider);
    }

    public String toStringWith(final String formatStr)
    {
        return toString(formatStr, null);
    }

    @Override
    public int size()
    {
        return 15;
    }

    @Override
    public void CloneTo(DecimalValue clone)
    {
        clone.value = value;
    }

    /** Rounds to the number of decimal places, halves to the even neighbour. */
    public static DecimalValue roundToScale(DecimalValue value, int decimalPlaces)
    {
        return roundTo(value, decimalPlaces, (short) 0);
    }

    public static boolean greaterThanOrEqual(DecimalValue value1, DecimalValue value2)
    {
        return greaterOrEqual(value1, value2);
    }

    public static DecimalValue parseWithFormat(String value, CultureInfo culture)
    {
        return parseFormat(value, culture);
    }
}
