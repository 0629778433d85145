/*
 * Converts between alignment flag integers and their decoded names, and wraps a flag value in a
 * ValueHolder5; the static block registers a FlagMap for this class with TypeRegistry4 when the
 * class is first initialized.
 */
package com.spire.pdf.packages;

// 标志值与名称之间的转换
@TypeTag2
public final class AlignmentFlags2 {

	public static final int FLAG_NONE = 0;
	public static final int FLAG_1 = 1;
	public static final int FLAG_2 = 2;
	public static final int FLAG_4 = 4;
	public static final int FLAG_8 = 8;

	static {
		TypeRegistry4.register(new FlagMap(AlignmentFlags2.class, Integer.class));
	}

	/**
	 * The flags held as the style value that FontCache takes.
	 */
	public static ValueHolder5<Integer> fromValue(int flags) {
		return new ValueHolder5<Integer>(Integer.valueOf(flags));
	}

	/**
	 * Compares the name against decoded strings in a fixed order and returns the flag of the first
	 * match, or FLAG_NONE when nothing matches. The nested checks run only when the name differs
	 * from the third decoded string. A null name throws at the first equals call.
	 */
	public static int fromName(String name) {
		int flags = FLAG_NONE;
		if (name.equals(NameDecoder.decodeString(""))) {
			flags = FLAG_1;
		} else if (name.equals(TextDecoder.decodeString(""))) {
			flags = FLAG_2;
		} else if (!name.equals(NameDecoder.decodeString(""))) {
			if (name.equals(TextDecoder.decodeString(""))) {
				flags = FLAG_8;
			} else if (name.equals(NameDecoder.decodeString(""))) {
				flags = FLAG_4;
			} else if (name.equals(TextDecoder.decodeString(""))) {
				flags = FLAG_1 | FLAG_2;
			}
		}
		return flags;
	}

	/**
	 * Values not listed, such as 5 or 16, fall to the default name; FLAG_NONE gives an empty
	 * string, and the FLAG_1 | FLAG_2 case matches the combined value 3.
	 */
	public static String toName(int flags) {
		switch (flags) {
			case FLAG_NONE -> { return ""; }
			case FLAG_1 -> { return NameDecoder.decodeString(""); }
			case FLAG_2 -> { return TextDecoder.decodeString(""); }
			case FLAG_1 | FLAG_2 -> { return NameDecoder.decodeString(""); }
			case FLAG_4 -> { return NameDecoder.decodeString(""); }
			case FLAG_8 -> { return TextDecoder.decodeString(""); }
			default -> { return TextDecoder.decodeString(""); }
		}
	}
}
