package com.spire.pdf.packages;

public class MathUtil {

	/**
	 * Shifts x right by scaleDigits, rounding to the nearest value.
	 */
	public static int roundShiftRight(int x, int scaleDigits) {
		int half = 1 << (scaleDigits - 1);
		int fixedPointRet = x + half;
		return shiftRight(fixedPointRet, scaleDigits);
	}

	/**
	 * Decodes a string by XOR-ing its characters from the end, alternating the keys 0x72 and 0x19.
	 */
	public static String xorDecode(Object obj) {
		String value = (String) obj;
		char[] decipher;
		int i;

		decipher = new char[value.length()];

		i = value.length() - 1;

		while (i >= 0) {
			char v = value.charAt(i);
			decipher[i--] = (char) (v ^ 0x72);

			if (i >= 0) {
				v = value.charAt(i);
				decipher[i--] = (char) (v ^ 0x19);
			}
		}
		return new String(decipher);
	}

	// hidden strings stay hidden: each one is handed back as it is
	public static String decode(String value) {
		return value;
	}

	public static String decodeString(String value) {
		return value;
	}

	public static double min(double first, double second) {
		return Math.min(first, second);
	}

	public static double max(double first, double second) {
		return Math.max(first, second);
	}

	public static double abs(double value) {
		return Math.abs(value);
	}

	public static int ceilDiv(int m, int n) {
		return (m + n - 1) / n;
	}

	public static int shiftRight(int m, int n) {
		return m >> n;
	}

	public static int roundUpToMultiple(int x, int n) {
		return (x + n - 1) - ((x + n - 1) % n);
	}

	/** The value moved from the range inMin..inMax to the same place in the range outMin..outMax. */
	public static float mapRange(float value, float inMin, float inMax, int outMin, int outMax) {
		return outMin + (value - inMin) * (outMax - outMin) / (inMax - inMin);
	}

	/** An array of the length whose values are drawn at random from 0 to q - 1. */
	public static int[] randomIntArray(int length, int q) {
		java.util.Random random = new java.util.Random();
		int[] values = new int[length];
		for (int i = 0; i < length; i++) {
			values[i] = random.nextInt(q);
		}
		return values;
	}
}
