/*
 * Static float helpers: formatting goes through NumberFormatter with either the current print
 * settings or those of a provider, parsing goes through FloatParser, and the try-parse methods
 * turn any thrown exception into false. Equality and ordering treat NaN as equal to NaN and
 * smaller than every other value, so NaN values sort consistently.
 */
package com.spire.pdf.packages;

public final class FloatUtils {
	public static final float NAN = Float.NaN;
	public static final float NEGATIVE_INFINITY = Float.NEGATIVE_INFINITY;
	public static final float POSITIVE_INFINITY = Float.POSITIVE_INFINITY;
	public static final float MAX_VALUE = Float.MAX_VALUE;
	public static final float MIN_VALUE = -3.4028235E38F;
	public static final float EPSILON = Float.MIN_VALUE;

	/**
	 * Uses the current print settings; formatFloatWith is the same call with settings chosen from
	 * a provider.
	 */
	public static String formatFloat(float value, String format) {
		return NumberFormatter.format(format, value, PrintSettings.getCurrent());
	}

	/** The same as {@link #formatFloat(float, String)}. */
	public static String format(float value, String format) {
		return formatFloat(value, format);
	}

	/**
	 * Passes a null format string, leaving the choice of layout to NumberFormatter.
	 */
	public static String formatFloatPlain(float value, FormatProvider2 provider) {
		return NumberFormatter.format(null, value, PrintSettings.getInstance(provider));
	}

	public static String formatFloatWith(float value, String format, FormatProvider2 provider) {
		return NumberFormatter.format(format, value, PrintSettings.getInstance(provider));
	}

	public static String toPlainString(float value) {
		return NumberFormatter.format("", value, PrintSettings.getCurrent());
	}

	/** Parses a number written the culture-invariant way into result[0]; false when the text is no number. */
	public static boolean tryParse(String text, float[] result) {
		return tryParseFloat(text, result, true);
	}

	/**
	 * Both branches parse with the same style flags; only the settings differ, the cached
	 * invariant culture when invariant is true and the current print settings otherwise.
	 */
	public static boolean tryParseFloat(String text, float[] result, boolean invariant) {
		return invariant
				? tryParseWith(text, 231, CultureInfo.getCachedInvariant(), result)
				: tryParseWith(text, 231, PrintSettings.getCurrent(), result);
	}

	public static boolean tryParseFloatDefault(String text, float[] result) {
		return tryParseFloat(text, result, false);
	}

	public static float parseFloat(String text) {
		return FloatParser.parseFloat(text);
	}

	public static float parseFloatRadix(String text, int styles) {
		return FloatParser.parseFloatRadix(text, styles);
	}

	public static float parseFloatWith(String text, FormatProvider2 provider) {
		return FloatParser.parseFloatWith(text, provider);
	}

	public static float parseFloatWithRadix(String text, int styles, FormatProvider2 provider) {
		return FloatParser.parseFloatChecked(text, styles, provider);
	}

	/**
	 * Any exception from parsing, whatever its cause, yields false with result[0] set to 0; result
	 * needs at least one slot.
	 */
	public static boolean tryParseWith(String text, int styles, FormatProvider2 provider, float[] result) {
		boolean parsed = true;

		try {
			result[0] = parseFloatWithRadix(text, styles, provider);
		} catch (Exception e) {
			parsed = false;
			result[0] = 0.0F;
		}

		return parsed;
	}

	/**
	 * Widening to double keeps NaN as NaN, so this agrees with Float.isNaN.
	 */
	public static boolean isNaN(float value) {
		return Double.isNaN(value);
	}

	public static boolean isInfinite(float value) {
		return value == Float.NEGATIVE_INFINITY || value == Float.POSITIVE_INFINITY;
	}

	public static boolean isNegativeInfinity(float value) {
		return value == Float.NEGATIVE_INFINITY;
	}

	public static boolean isPositiveInfinity(float value) {
		return value == Float.POSITIVE_INFINITY;
	}

	public static int hashFloat(float value) {
		return (new Float(value)).hashCode();
	}

	/**
	 * Plain == makes NaN unequal to itself; this returns true for two NaNs, while 0.0 and -0.0
	 * still count as equal through ==.
	 */
	public static boolean floatEquals(float value, float other) {
		return other == value || isNaN(other) && isNaN(value);
	}

	// NaN sorts below every other value.
	public static int compareFloats(float value, float other) {
		// Two equal infinities go straight to 0; otherwise the NaN checks come first, e.g. (NaN,
		// 1) gives -1, (1, NaN) gives 1 and (NaN, NaN) stays 0.
		int result = 0;
		if ((!isPositiveInfinity(value) || !isPositiveInfinity(other))
				&& (!isNegativeInfinity(value) || !isNegativeInfinity(other))) {
			if (isNaN(other)) {
				if (!isNaN(value)) {
					result = 1;
				}
			} else if (isNaN(value) && !isNaN(other)) {
				result = -1;
			} else if (value > other) {
				result = 1;
			} else if (value < other) {
				result = -1;
			}
		}

		return result;
	}

	public static int getVersionCode() {
		return 13;
	}

	/**
	 * Only an exact Float matches, so a Double or any other type gives false; other must not be
	 * null because its class is read.
	 */
	public static boolean equalsObject(float value, Object other) {
		return other.getClass() != Float.class ? false : floatEquals(value, DataConverter.toFloat(other));
	}

	/**
	 * Null sorts below any float (result 1), a non-Float argument throws ArgumentException, and
	 * everything else follows the same NaN-lowest order as compareFloats.
	 */
	public static int compareObject(float value, Object other) {
		int result = 0;
		if (other == null) {
			result = 1;
		} else {
			if (other.getClass() != Float.class) {
				throw new ArgumentException(ErrorStrings.decode(""));
			}

			float otherValue = DataConverter.toFloat(other);
			if (isPositiveInfinity(value) && isPositiveInfinity(otherValue)) {
				result = 0;
			} else if (isNegativeInfinity(value) && isNegativeInfinity(otherValue)) {
				result = 0;
			} else if (!isNaN(otherValue)) {
				result = isNaN(value) && !isNaN(otherValue) ? -1
						: (value > otherValue ? 1 : (value < otherValue ? -1 : 0));
			} else {
				result = isNaN(value) ? 0 : 1;
			}
		}

		return result;
	}
}
