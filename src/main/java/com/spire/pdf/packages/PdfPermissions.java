/*
 * Converts between permission bit masks and string names for ten single-bit flags, including bit
 * 31 held as a positive long. flagsToNames and namesToFlags work on whole masks by testing or
 * OR-ing one flag at a time. flagToName, flagToAltName and nameToFlag each map a single value, and
 * the two lookups by flag end in a default for values that are not exactly one defined flag.
 */
package com.spire.pdf.packages;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/** Maps flag bits to names and back. */
@Alias
public final class PdfPermissions
{
	// fields

	public static final long FLAG_1     = 1,
		FLAG_2     = 2,
		FLAG_4     = 4,
		FLAG_32    = 32,
		FLAG_1024  = 1024,
		FLAG_2048  = 2048,
		FLAG_4096  = 4096,
		FLAG_8192  = 8192,
		FLAG_16384 = 16384,
		FLAG_HIGH_BIT = 0x80000000L;

	/** Number of defined flags. */
	public static final int FLAG_COUNT = 10;

	// ctors

	private PdfPermissions()
	{
	}

	// mappers

	public static Set<String> flagsToNames(long flags)
	{
		Set<String> names = new HashSet<String>();
		// Each defined bit is tested on its own, so a mask of 0x805 adds a name for each of 1, 4
		// and 2048. Bits outside the ten are ignored, and 0 yields an empty set.
		if ((flags & FLAG_1) == 1)
			names.add(PlatformFactory.xorDecode(""));
		if ((flags & FLAG_2) == 2)
			names.add(SecondaryDecoder.decodeString(""));
		if ((flags & FLAG_4) == 4)
			names.add(PlatformFactory.xorDecode(""));
		if ((flags & FLAG_32) == 32)
			names.add(SecondaryDecoder.decodeString(""));
		if ((flags & FLAG_1024) == 1024)
			names.add(PlatformFactory.xorDecode(""));
		if ((flags & FLAG_2048) == 2048)
			names.add(SecondaryDecoder.decodeString(""));
		if ((flags & FLAG_4096) == 4096)
			names.add(PlatformFactory.xorDecode(""));
		if ((flags & FLAG_8192) == 8192)
			names.add(SecondaryDecoder.decodeString(""));
		if ((flags & FLAG_16384) == 16384)
			names.add(PlatformFactory.xorDecode(""));
		if ((flags & FLAG_HIGH_BIT) == FLAG_HIGH_BIT)
			names.add(SecondaryDecoder.decodeString(""));
		return names;
	}

	public static String flagToName(long flag)
	{
		// Only exact single-flag values match, so 0 or a combination such as 3 falls through to
		// the final default.
		return 1 == flag ? PlatformFactory.xorDecode(""): 2 == flag ? SecondaryDecoder
			.decodeString(""): 4 == flag ? PlatformFactory.xorDecode(""
			): 32 == flag ? SecondaryDecoder.decodeString(""): 1024 == flag ? PlatformFactory
			.xorDecode(""): 2048 == flag ? SecondaryDecoder.decodeString(""
			): 4096 == flag ? PlatformFactory.xorDecode(""): 8192 == flag
			? SecondaryDecoder.decodeString(""): 16384 == flag ? PlatformFactory
			.xorDecode(""): FLAG_HIGH_BIT == flag ? SecondaryDecoder
			.decodeString(""): PlatformFactory.xorDecode("");
	}

	public static long namesToFlags(Set<String> names)
	{
		long mask = 0;
		// ORs each name's bit: names for 1 and 32 give 33, and an empty set gives 0. An
		// unrecognized name makes nameToFlag throw IllegalArgumentException, which aborts the
		// whole conversion.
		Iterator<String> i = names.iterator();
		while (i.hasNext())
		{
			String name = (String)i.next();
			mask |= nameToFlag(name);
		}
		return mask;
	}

	public static String flagToAltName(long flag)
	{
		return 1 == flag ? SecondaryDecoder.decodeString(""): 2 == flag
			? PlatformFactory.xorDecode(""): 4 == flag ? SecondaryDecoder
			.decodeString(""): 32 == flag ? PlatformFactory.xorDecode(""
			): 1024 == flag ? SecondaryDecoder.decodeString(""): 2048 == flag
			? PlatformFactory.xorDecode(""): 4096 == flag ? SecondaryDecoder
			.decodeString(""): 8192 == flag ? PlatformFactory.xorDecode(""
			): 16384 == flag ? SecondaryDecoder.decodeString(""): FLAG_HIGH_BIT
			== flag ? PlatformFactory.xorDecode(""): SecondaryDecoder
			.decodeString("");
	}

	public static long[] emptyLongArray()
	{
		// Returns a fresh zero-length array on each call.
		return new long[]{ };
	}

	public static long nameToFlag(String name)
	{
		long value;
		// Comparisons run in flag order and the first equal name wins; a null name matches none
		// and reaches the exception.
		if (SecondaryDecoder.decodeString("").equals(name))
			value = 1;
		else
			if (PlatformFactory.xorDecode("").equals(name))
			value = 2;
		else
			if (SecondaryDecoder.decodeString("").equals(name))
			value = 4;
		else
			if (PlatformFactory.xorDecode("").equals(name))
			value = 32;
		else
			if (SecondaryDecoder.decodeString("").equals(name))
			value = 1024;
		else
			if (PlatformFactory.xorDecode("").equals(name))
			value = 2048;
		else
			if (SecondaryDecoder.decodeString("").equals(name))
			value = 4096;
		else
			if (PlatformFactory.xorDecode("").equals(name))
			value = 8192;
		else
			if (SecondaryDecoder.decodeString("").equals(name))
			value = 16384;
		else
			if (PlatformFactory.xorDecode("").equals(name))
			value = FLAG_HIGH_BIT;
		else
			throw new IllegalArgumentException(
				SecondaryDecoder.decodeString(""));
		return value;
	}
}
