/*
 * Static numeric helpers with no state: absolute values, NaN-aware min and max, unsigned
 * comparisons, sign tests, division with remainder, and rounding for double and DecimalValue. The
 * abs methods throw OverflowException2 on the one negative value of each type that has no positive
 * counterpart. PDFRound rounds doubles to whole numbers through roundWithMode and roundHalfEven,
 * and sends other decimal counts through DecimalValue. Midpoint mode 0 rounds halves to even and
 * mode 1 away from zero; the double and mode-checked DecimalValue paths reject any other mode with
 * ArgumentException. Trigonometric, exponential and logarithm methods delegate directly to
 * java.lang.Math.
 */
package com.spire.pdf.packages;

import java.math.BigDecimal;

public final class PdfMath {
	/**
	 * The same values as Math.PI and Math.E.
	 */
	public static final double PI = 3.141592653589793D;
	public static final double E = 2.718281828459045D;

	public static short absShort(short a) {
		// -32768 is the only short whose negation does not fit; the cast would wrap it back to
		// -32768, so it throws instead.
		if (a == -32768) {
			throw new OverflowException2(EcPointDecoder.decodeString(""));
		} else {
			return (short) (a < 0 ? -a : a);
		}
	}

	public static int absInt(int a) {
		// Same rule as absShort: negating Integer.MIN_VALUE would overflow back to itself.
		if (a == Integer.MIN_VALUE) {
			throw new OverflowException2(DigestParameterSpec.decodeText(""));
		} else {
			return a < 0 ? -a : a;
		}
	}

	public static long absLong(long a) {
		if (a == Long.MIN_VALUE) {
			throw new OverflowException2(EcPointDecoder.decodeString(""));
		} else {
			return a < 0 ? -a : a;
		}
	}

	public static short maxShort(short a, short b) {
		return (short) (a > b ? a : b);
	}

	public static int maxInt(int a, int b) {
		return a > b ? a : b;
	}

	public static long maxLong(long a, long b) {
		return a > b ? a : b;
	}

	public static short minShort(short a, short b) {
		return (short) (a < b ? a : b);
	}

	public static int minInt(int a, int b) {
		return a < b ? a : b;
	}

	public static long minLong(long a, long b) {
		return a < b ? a : b;
	}

	public static double PDFAbs(double a) {
		return a < 0.0D ? -a : a;
	}

	public static double PDFRound(double a, int decimal, short midpointRounding) {
		// NaN and infinities pass through before the mode is checked, so PDFRound(NaN, 2, 7)
		// returns NaN rather than throwing.
		if (Double.isInfinite(a) || Double.isNaN(a)) {
			return a;
		} else if (midpointRounding == 0 || midpointRounding == 1) {
			return decimal == 0 ? roundWithMode(a, midpointRounding) : roundDoubleDecimal(a, decimal, midpointRounding);
		} else {
			throw new ArgumentException(StringUtils2.concatAll(EcPointDecoder.decodeString(""), TypeRegistry4.getName(MidpointRounding.class, midpointRounding), DigestParameterSpec.decodeText("")), "");
		}
	}

	public static double roundWithMode(double value, short midpointRounding) {
		if (Double.isInfinite(value) || Double.isNaN(value)) {
			return value;
		}
		if (midpointRounding != 0 && midpointRounding != 1) {
			throw new ArgumentException(StringUtils2.concatAll(EcPointDecoder.decodeString(""), TypeRegistry4.getName(MidpointRounding.class, midpointRounding), DigestParameterSpec.decodeText("")), "");
		}
		if (midpointRounding == 0) {
			return roundHalfEven(value);
		}
		// Halves move outward by shifting half a unit before flooring or ceiling. So 2.5 gives
		// floor(3.0) = 3, -2.5 gives ceil(-3.0) = -3, and 2.4 gives floor(2.9) = 2.
		return value > 0.0D ? floor(value + 0.5D) : ceil(value - 0.5D);
	}

	private static double roundDoubleDecimal(double value, int decimals, short midpointRounding) {
		DecimalValue rounded = DecimalValue.roundTo(DecimalValue.fromDouble(value), decimals, midpointRounding);
		return DecimalValue.toDouble(rounded);
	}

	public static double roundHalfEven(double value) {
		// Zero is returned as given, which keeps its sign.
		if (Double.isInfinite(value) || Double.isNaN(value) || value == 0.0D) {
			return value;
		}
		double floor = floor(value);
		double ceil = ceil(value);
		// At an exact midpoint the even neighbour wins. 2.5 has floor 2 and returns 2, and 3.5 has
		// floor 3 and returns 4. For -2.5 the floor is -3, |-3 % 2| = 1, so it returns -2. A whole
		// number has floor equal to ceil, so either branch returns the value itself.
		if (PDFAbs(ceil - value) == PDFAbs(floor - value)) {
			return PDFAbs(floor % 2.0D) == 1.0D ? ceil : floor;
		} else if (PDFAbs(ceil - value) > PDFAbs(floor - value)) {
			return floor;
		} else {
			return ceil;
		}
	}

	public static double floor(double value) {
		return Math.floor(value);
	}

	// Infinite and NaN values are returned unchanged.
	public static double ceil(double value) {
		if (Double.isInfinite(value) || Double.isNaN(value)) {
			return value;
		}
		double floor = floor(value);
		// A value with a fractional part moves one above its floor, e.g. -1.5 gives floor -2 and
		// then -1. A whole number is its own ceiling.
		if (floor != value) {
			floor++;
		}
		return floor;
	}

	public static double truncate(double value) {
		if (Double.isInfinite(value) || Double.isNaN(value)) {
			return value;
		}
		// Rounds toward zero by flooring positives and ceiling negatives: 2.7 gives 2 and -2.7
		// gives -2. Either zero is returned unchanged.
		if (value > 0.0D) {
			return floor(value);
		}
		if (value < 0.0D) {
			return ceil(value);
		}
		return value;
	}

	public static double roundToScale(double value, int decimals) {
		if (Double.isInfinite(value) || Double.isNaN(value)) {
			return value;
		}
		// Only 0 to 15 decimals are accepted; anything else throws CalendarException.
		if (decimals < 0 || decimals > 15) {
			throw new CalendarException(DigestParameterSpec.decodeText(""));
		}
		BigDecimal decimal = new BigDecimal(value);
		// Mode 4 is BigDecimal.ROUND_HALF_UP, so ties go away from zero. new BigDecimal(double)
		// first takes the exact binary value of the double.
		decimal = decimal.setScale(decimals, 4);
		return decimal.doubleValue();
	}

	@ClsCompliant(isCompliant = false)
	public static byte absByte(byte a) {
		if (a == -128) {
			throw new OverflowException2(DigestParameterSpec.decodeText(""));
		} else {
			return (byte) (a < 0 ? -a : a);
		}
	}

	public static float absFloat(float a) {
		return a < 0.0F ? -a : a;
	}

	public static double remainderDouble(double a, double b) {
		// A zero divisor yields NaN rather than an exception.
		if (b == 0.0D) {
			return Double.NaN;
		}
		// rint picks the nearest whole quotient, ties to even, so the remainder lies within half
		// of |b| of zero. For remainder(5, 3), rint(1.67) = 2, giving 5 - 6 = -1.
		double r = a - Math.rint(a / b) * b;
		if (r == 0.0D) {
			return a > 0.0D ? 0.0D : BigEndianReader.longToDouble(Long.MIN_VALUE);
		}
		return r;
	}

	public static double minDouble(double a, double b) {
		// NaN in either argument wins. Otherwise ties return b, so minDouble(-0.0, 0.0) gives 0.0.
		if (DoubleHelper.isNaN(a) || DoubleHelper.isNaN(b)) {
			return Double.NaN;
		} else {
			return a < b ? a : b;
		}
	}

	public static double maxDouble(double a, double b) {
		if (DoubleHelper.isNaN(a) || DoubleHelper.isNaN(b)) {
			return Double.NaN;
		} else {
			return a > b ? a : b;
		}
	}

	public static double acos(double value) {
		return Math.acos(value);
	}

	public static double asin(double value) {
		return Math.asin(value);
	}

	public static double atan(double value) {
		return Math.atan(value);
	}

	public static double atan2(double y, double x) {
		return Math.atan2(y, x);
	}

	public static double cos(double value) {
		return Math.cos(value);
	}

	public static double cosh(double value) {
		return Math.cosh(value);
	}

	public static double sin(double value) {
		return Math.sin(value);
	}

	public static double sinh(double value) {
		return Math.sinh(value);
	}

	public static double PDFSqrt(double value) {
		return Math.sqrt(value);
	}

	public static double tan(double value) {
		return Math.tan(value);
	}

	public static double tanh(double value) {
		return Math.tanh(value);
	}

	public static double exp(double value) {
		return Math.exp(value);
	}

	public static double log(double value) {
		return Math.log(value);
	}

	public static double log10(double value) {
		return Math.log10(value);
	}

	// A base of 1 yields NaN; a zero quotient is normalised to 0.0.
	public static double logBase(double value, double base) {
		// logBase(8, 2) = ln 8 / ln 2 = 3. logBase(1, 10) has a zero quotient and stays 0.0.
		double result = 0.0D;
		if (base == 1.0D) {
			result = Double.NaN;
		} else {
			double quotient = log(value) / log(base);
			if (quotient != 0.0D) {
				result = quotient;
			}
		}
		return result;
	}

	public static double powDouble(double value, double power) {
		return pow(value, power);
	}

	public static double absDouble(double a) {
		return PDFAbs(a);
	}

	public static int min(int a, int b) {
		return minInt(a, b);
	}

	/** Rounds to the given number of decimals, a midpoint to the even neighbour. */
	public static double round(double value, int decimals) {
		return PDFRound(value, decimals, (short) 0);
	}

	/** Rounds to the given number of decimals, a midpoint to the even neighbour. */
	public static DecimalValue setScaleDecimal(DecimalValue value, int decimals) {
		return DecimalValue.roundTo(value, decimals, (short) 0);
	}

	/** Rounds to a whole number, a midpoint as the mode says (0 to even, 1 away from zero). */
	public static DecimalValue roundDecimalMode(DecimalValue value, short midpointRounding) {
		// Any mode other than 1 falls to HALF_EVEN, and BigDecimal's ROUND_HALF_UP sends ties away
		// from zero. So 2.5 gives 3 with mode 1 and 2 otherwise, while -2.5 gives -3 or -2.
		return new DecimalValue(DecimalValue.toBigDecimal(value).setScale(0, midpointRounding == 1 ? BigDecimal.ROUND_HALF_UP : BigDecimal.ROUND_HALF_EVEN));
	}

	public static double pow(double value, double power) {
		return DoubleHelper.isNaN(value) ? Double.NaN : Math.pow(value, power);
	}

	public static long multiplyToLong(int a, int b) {
		// The cast comes before the multiply, so the product is formed in 64 bits: 65536 * 65536
		// gives 4294967296 instead of the int overflow result 0.
		return (long) a * b;
	}

	public static DecimalValue floorDecimal(DecimalValue value) {
		return DecimalValue.truncate(value);
	}

	public static DecimalValue ceilDecimal(DecimalValue value) {
		// Adds one to the DecimalValue.truncate result whenever that differs from the input. A
		// value with no fractional part is returned as truncated.
		DecimalValue floor = floorDecimal(value);
		if (DecimalValue.notEqual(floor, value)) {
			floor = DecimalValue.increment(floor);
		}
		return floor;
	}

	public static DecimalValue maxDecimal(DecimalValue a, DecimalValue b) {
		// When a and b compare equal, b is returned; minDecimal behaves the same way.
		return !DecimalValue.greaterThan(a, b) ? b : a;
	}

	public static DecimalValue minDecimal(DecimalValue a, DecimalValue b) {
		return !DecimalValue.lessThan(a, b) ? b : a;
	}

	public static DecimalValue absDecimal(DecimalValue value) {
		return DecimalValue.lessThan(value, DecimalValue.fromIntScaled(0)) ? DecimalValue.negateValue(value) : value;
	}

	public static DecimalValue roundDecimalWithScale(DecimalValue value, int decimals, short midpointRounding) {
		return DecimalValue.roundTo(value, decimals, midpointRounding);
	}

	public static DecimalValue truncDecimal(DecimalValue value) {
		return DecimalValue.normalizeInteger(value);
	}

	public static int signDecimal(DecimalValue value) {
		if (DecimalValue.greaterThan(value, DecimalValue.fromIntScaled(0))) {
			return 1;
		}
		return DecimalValue.equalsNullSafe(value, DecimalValue.fromIntScaled(0)) ? 0 : -1;
	}

	public static DecimalValue roundDecimalToScale(DecimalValue value, int decimals) {
		return DecimalValue.roundToScale(value, decimals);
	}

	public static DecimalValue roundDecimalWithMode(DecimalValue value, short midpointRounding) {
		// Only modes 0 and 1 are accepted, and this check runs before dispatch. The message names
		// the rejected mode through TypeRegistry4.
		if (midpointRounding != 0 && midpointRounding != 1) {
			throw new ArgumentException(StringUtils2.concatAll(DigestParameterSpec.decodeText(""), TypeRegistry4.getName(MidpointRounding.class, midpointRounding), EcPointDecoder.decodeString("")), "");
		}
		return midpointRounding == 0 ? roundHalfEvenDecimal(value) : roundHalfAwayFromZeroDecimal(value);
	}

	public static DecimalValue roundHalfEvenDecimal(DecimalValue value) {
		// The value is split into its truncated part and the fraction left over. The truncated
		// part is incremented when the fraction exceeds the threshold constant. It is also
		// incremented when the fraction equals that constant and a test on the truncated part
		// differs from a further constant. That test divides the truncated part by a constant,
		// subtracts the truncated quotient, and scales the result. Otherwise the truncated part is
		// returned.
		DecimalValue integral = DecimalValue.truncate(value);
		DecimalValue fraction = DecimalValue.subtract(value, integral);
		return DecimalValue.equalsNullSafe(fraction, new DecimalValue("")) && DecimalValue.notEqual(DecimalValue.multiply(new DecimalValue(DigestParameterSpec.decodeText("")),
				DecimalValue.subtract(DecimalValue.divide(integral, new DecimalValue(EcPointDecoder.decodeString(""))), DecimalValue.truncate(DecimalValue.divide(integral, new DecimalValue(DigestParameterSpec.decodeText("")))))),
				new DecimalValue(EcPointDecoder.decodeString(""))) || DecimalValue.greaterThan(fraction, new DecimalValue("")) ? DecimalValue.increment(integral) : integral;
	}

	public static DecimalValue roundHalfAwayFromZeroDecimal(DecimalValue value) {
		DecimalValue integral = DecimalValue.truncate(value);
		DecimalValue fraction = DecimalValue.subtract(value, integral);
		// The truncated part is only ever incremented, never lowered. A non-negative truncated
		// part moves up when the fraction reaches the threshold; a negative one only when the
		// fraction exceeds it.
		if (DecimalValue.greaterThanOrEqual(integral, DecimalValue.fromIntScaled(0)) && DecimalValue.greaterThanOrEqual(fraction, new DecimalValue(""))) {
			integral = DecimalValue.increment(integral);
		} else if (DecimalValue.lessThan(integral, DecimalValue.fromIntScaled(0)) && DecimalValue.greaterThan(fraction, new DecimalValue(""))) {
			integral = DecimalValue.increment(integral);
		}
		return integral;
	}

	public static float minFloat(float a, float b) {
		// NaN in either argument gives NaN; otherwise ties return b.
		if (AlphaParser.isNaN(a) || AlphaParser.isNaN(b)) {
			return Float.NaN;
		} else {
			return a < b ? a : b;
		}
	}

	public static float maxFloat(float a, float b) {
		if (AlphaParser.isNaN(a) || AlphaParser.isNaN(b)) {
			return Float.NaN;
		} else {
			return a > b ? a : b;
		}
	}

	public static int divideWithRemainder(int a, int b, int[] remainder) {
		// The remainder is computed first, so b == 0 throws ArithmeticException before
		// remainder[0] is written. Java division truncates toward zero, so (-7, 2) stores -1 and
		// returns -3. remainder needs at least one element.
		int rem = a % b;
		remainder[0] = rem;
		return a / b;
	}

	public static long divideLongWithRemainder(long a, long b, long[] remainder) {
		long rem = a % b;
		remainder[0] = rem;
		return a / b;
	}

	public static byte minUnsignedByte(byte a, byte b) {
		// Both bytes are compared as 0 to 255, but the original signed byte is returned. So
		// minUnsignedByte(-1, 1) gives 1, because -1 reads as 255.
		return (a & 0xFF) < (b & 0xFF) ? a : b;
	}

	public static byte maxUnsignedByte(byte a, byte b) {
		return (a & 0xFF) > (b & 0xFF) ? a : b;
	}

	@ClsCompliant(isCompliant = false)
	public static int minUnsignedShort(int a, int b) {
		// Only the low 16 bits count, and the masked value is returned. minUnsignedShort(-1, 5)
		// gives 5, and maxUnsignedShort(-1, 5) gives 65535.
		return (a & 0xFFFF) < (b & 0xFFFF) ? a & 0xFFFF : b & 0xFFFF;
	}

	@ClsCompliant(isCompliant = false)
	public static int maxUnsignedShort(int a, int b) {
		return (a & 0xFFFF) > (b & 0xFFFF) ? a & 0xFFFF : b & 0xFFFF;
	}

	@ClsCompliant(isCompliant = false)
	public static long minUnsignedInt(long a, long b) {
		// Only the low 32 bits count and the masked value is returned, e.g. maxUnsignedInt(-1L, 0)
		// gives 4294967295.
		return (a & 0xFFFFFFFFL) < (b & 0xFFFFFFFFL) ? a & 0xFFFFFFFFL : b & 0xFFFFFFFFL;
	}

	@ClsCompliant(isCompliant = false)
	public static long maxUnsignedInt(long a, long b) {
		return (a & 0xFFFFFFFFL) > (b & 0xFFFFFFFFL) ? a & 0xFFFFFFFFL : b & 0xFFFFFFFFL;
	}

	@ClsCompliant(isCompliant = false)
	public static long minUnsignedLong(long a, long b) {
		// Order comes from UnsignedHelper.compareLongs; on a tie b is returned, as in
		// maxUnsignedLong.
		return UnsignedHelper.compareLongs(a, b) >= 0 ? b : a;
	}

	@ClsCompliant(isCompliant = false)
	public static long maxUnsignedLong(long a, long b) {
		return UnsignedHelper.compareLongs(a, b) <= 0 ? b : a;
	}

	@ClsCompliant(isCompliant = false)
	public static byte minByte(byte a, byte b) {
		return a < b ? a : b;
	}

	@ClsCompliant(isCompliant = false)
	public static byte maxByte(byte a, byte b) {
		return a > b ? a : b;
	}

	@ClsCompliant(isCompliant = false)
	public static int sign(byte value) {
		return value > 0 ? 1 : (value == 0 ? 0 : -1);
	}

	public static int signShort(short value) {
		return value > 0 ? 1 : (value == 0 ? 0 : -1);
	}

	public static int signInt(int value) {
		return value > 0 ? 1 : (value == 0 ? 0 : -1);
	}

	public static int signLong(long value) {
		return value > 0L ? 1 : (value == 0L ? 0 : -1);
	}

	public static int signFloat(float value) {
		if (AlphaParser.isNaN(value)) {
			// NaN has no sign and throws OverflowException; -0.0 compares equal to 0 and gives 0.
			throw new OverflowException(DigestParameterSpec.decodeText(""));
		}
		return value > 0 ? 1 : (value == 0 ? 0 : -1);
	}

	public static int signDouble(double value) {
		if (DoubleHelper.isNaN(value)) {
			throw new OverflowException(EcPointDecoder.decodeString(""));
		}
		return value > 0 ? 1 : (value == 0 ? 0 : -1);
	}
}
