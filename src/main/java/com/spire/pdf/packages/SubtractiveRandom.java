/*
 * Pseudo-random generator using a subtractive scheme over a 56-slot table. The constructor fills
 * and mixes the table from a seed. Every output then comes from advanceState, which subtracts one
 * slot from another and writes the difference back. All public draw methods share that table and
 * its two indexes, so each call changes what the next one returns.
 */
package com.spire.pdf.packages;

@Marker
public class SubtractiveRandom {

	private static final int MAX_VALUE = Integer.MAX_VALUE;
	private static final int ZERO = 0;
	private static final int SEED = 161803398;

	private int[] state = new int[56];
	private int stateIndex;
	private int carryIndex;

	public SubtractiveRandom() {
		this((int) System.currentTimeMillis());
	}

	public SubtractiveRandom(int seed) {
		int mj = SEED - Math.abs(seed);
		state[55] = mj;
		int mk = 1;
		// Slots are filled in the order 21, 42, 8 and onward (21 * i mod 55), each holding the
		// running difference, which is raised by Integer.MAX_VALUE when it goes negative.
		for (int i = 1; i < 55; i++) {
			int slot = (21 * i) % 55;
			state[slot] = mk;
			mk = mj - mk;
			if (mk < 0) {
				mk += MAX_VALUE;
			}
			mj = state[slot];
		}
		// Four passes subtract from each slot the slot 31 positions ahead, wrapping within 1 to
		// 55, to spread the seed across the table.
		for (int k = 1; k < 5; k++) {
			for (int i = 1; i < 56; i++) {
				state[i] -= state[1 + (i + 30) % 55];
				if (state[i] < 0) {
					state[i] += MAX_VALUE;
				}
			}
		}
		stateIndex = 0;
		// The two indexes start 21 apart, which fixes the lag between the slots that advanceState
		// subtracts.
		carryIndex = 21;
	}

	private int advanceState() {
		int newI = stateIndex + 1;
		int kj = carryIndex;
		// Both indexes wrap from 55 back to 1, so slot 0 is never used.
		if (newI >= 56) {
			newI = 1;
		}
		int newK = kj + 1;
		if (newK >= 56) {
			newK = 1;
		}
		int mj = state[newI] - state[newK];
		if (mj < 0) {
			mj += MAX_VALUE;
		}
		state[newI] = mj;
		stateIndex = newI;
		carryIndex = newK;
		return mj;
	}

	public int nextRawInt() {
		return advanceState();
	}

	public int nextInt(int n) {
		if (n < 0) {
			throw new CalendarException(Pack.decode(""),
					StringConstants.decode(""));
		}
		// The product is truncated toward zero; a fraction of 0.75 with n = 10 gives 7, and n = 0
		// always gives 0.
		return (int) (nextFraction() * n);
	}

	public double nextDouble() {
		return nextFraction();
	}

	public double nextFraction() {
		// The constant is about 1 / Integer.MAX_VALUE, turning a table value into a fraction.
		return advanceState() * 4.656612875245797e-10;
	}

	// a fraction with a wider spread, used for ranges larger than an int
	private double nextDoubleSigned() {
		int sample = advanceState();
		int sign = (advanceState() % 2 == 0) ? -sample : sample;
		// A sample of 0 with either sign gives 2.147483646E09 / 4.294967293E09, about 0.5.
		return (sign + 2.147483646E09) / 4.294967293E09;
	}

	public int nextIntInRange(int low, int high) {
		if (low > high) {
			throw new CalendarException(Pack.decode(""),
					StringConstants.decode(""));
		} else {
			long diff = (long) high - (long) low;
			// Spans up to 0x7FFFFFFF use the single-draw fraction. Wider spans, which occur only
			// when low is negative, use the two-draw value.
			if (diff <= 0x0007FFFFFFFL) {
				return ((int) (diff * nextFraction())) + low;
			} else {
				return ((int) (long) (diff * nextDoubleSigned())) + low;
			}
		}
	}

	public void nextBytes(byte[] buffer) {
		if (buffer == null) {
			throw new NullValueException(Pack.decode(""));
		}
		int i = 0;
		while (i < buffer.length) {
			// % 256 on a non-negative value keeps the low eight bits; 300 becomes 44.
			byte n = (byte) (advanceState() % 256);
			buffer[i++] = n;
		}
	}

	// decodes a string by XOR-ing its characters with alternating keys, from the end
	public static String decodeString(Object o) {
		String str = (String) o;
		int len = str.length();
		char[] chs = new char[len];
		int i = (len) - 1;
		// Walking from the end, characters at an even distance from the last one use the first key
		// and the others use the second. The break stops after the first character when the length
		// is odd.
		while (i >= 0) {
			char ch = str.charAt(i--);
			char xor1 = (char) (ch ^ 0x68);
			chs[i + 1] = xor1;

			if (i < 0) {
				break;
			}
			ch = str.charAt(i--);
			xor1 = (char) (ch ^ 0x32);
			chs[i + 1] = xor1;
		}
		return new String(chs);
	}

}
