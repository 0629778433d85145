/*
 * Maps four bit flags (1, 2, 4, 8) to and from text names obtained through two decoders.
 * nameToFlag and namesToFlags turn names into a bitmask and throw IllegalArgumentException for a
 * name that matches none. flagsToNames goes the other way, bit by bit. flagName and flagAltName
 * give one name for one flag value. The private constructor keeps the class static-only.
 */
package com.spire.pdf.packages;

import java.util.HashSet;
import java.util.Set;

@Alias
public final class AnnotationFlags {
	private AnnotationFlags() {
	}

	public static final int FLAG_ONE = 1; 
	public static final int FLAG_TWO = 2; 
	public static final int FLAG_FOUR = 4; 
	public static final int FLAG_EIGHT = 8; 
	public static final int FLAG_FOUR_ALT = 4; 
	public static int nameToFlag(String name) {
		if (NameTextDecoder.decode("").equals(name)) return FLAG_ONE;
		if (KeyTextDecoder.decode("").equals(name)) return FLAG_TWO;
		if (NameTextDecoder.decode("").equals(name)) return FLAG_FOUR;
		if (KeyTextDecoder.decode("").equals(name)) return FLAG_EIGHT;
		throw new IllegalArgumentException(NameTextDecoder.decode(""));
	}

	public static String flagName(int flag) {
		switch (flag) {
		case FLAG_ONE: return KeyTextDecoder.decode("");
		case FLAG_TWO: return NameTextDecoder.decode("");
		case FLAG_FOUR: return KeyTextDecoder.decode("");
		case FLAG_EIGHT: return NameTextDecoder.decode("");
		// Any value other than 1, 2, 4 or 8 gets this default name, including combined masks such
		// as 3.
		default: return KeyTextDecoder.decode("");
		}
	}
	public static int namesToFlags(Set<String> names) {
		int result = 0;
		// OR-ing means order and repeats do not matter. An empty set gives 0, and names mapping to
		// 1 and 8 give 9.
		for (String name : names) {
			result = nameToFlag(name) | result;
		}
		return result;
	}
	public static Set<String> flagsToNames(int flags) {
		Set<String> result = new HashSet<String>();
		// Each bit is tested on its own, so 5 yields two names (bits 1 and 4) and 0 yields an
		// empty set.
		if ((flags & FLAG_ONE) == FLAG_ONE) result.add(KeyTextDecoder.decode(""));
		if ((flags & FLAG_TWO) == FLAG_TWO) result.add(NameTextDecoder.decode(""));
		if ((flags & FLAG_FOUR_ALT) == FLAG_FOUR_ALT) result.add(KeyTextDecoder.decode(""));
		if ((flags & FLAG_EIGHT) == FLAG_EIGHT) result.add(NameTextDecoder.decode(""));
		return result;
	}
	public static String flagAltName(int flag) {
		switch (flag) {
		case FLAG_ONE: return NameTextDecoder.decode("");
		case FLAG_TWO: return KeyTextDecoder.decode("");
		case FLAG_FOUR_ALT: return NameTextDecoder.decode("");
		case FLAG_EIGHT: return KeyTextDecoder.decode("");
		default: return NameTextDecoder.decode("");
		}
	}
	public static int[] allFlags() {
		// A new array is built on every call, so a caller may change it without affecting others.
		return new int[] { FLAG_ONE, FLAG_TWO, FLAG_FOUR, FLAG_EIGHT };
	}
}
