/*
 * Defines 56 integer tag constants that together cover every value from 0 to 52, and registers a
 * converter for this class when the class is initialized. Tag4A, Tag4B and Tag4C all equal 4, and
 * Tag0A and Tag0B both equal 0. Mapping a number back to a name therefore has more than one
 * candidate for 0 and for 4.
 */
package com.spire.pdf.packages;

public final class TagConstants {
	public static final int Tag34 = 34;
	public static final int Tag37 = 37;
	public static final int Tag26 = 26;
	public static final int Tag27 = 27;
	public static final int Tag21 = 21;
	public static final int Tag33 = 33;
	public static final int Tag50 = 50;
	public static final int Tag29 = 29;
	public static final int Tag6 = 6;
	public static final int Tag35 = 35;
	public static final int Tag32 = 32;
	public static final int Tag5 = 5;
	public static final int Tag28 = 28;
	public static final int Tag39 = 39;
	public static final int Tag24 = 24;
	public static final int Tag18 = 18;
	public static final int Tag4A = 4;
	public static final int Tag25 = 25;
	public static final int Tag38 = 38;
	public static final int Tag19 = 19;
	public static final int Tag0A = 0;
	public static final int Tag44 = 44;
	public static final int Tag20 = 20;
	public static final int Tag2 = 2;
	public static final int Tag36 = 36;
	public static final int Tag10 = 10;
	public static final int Tag3 = 3;
	public static final int Tag13 = 13;
	public static final int Tag45 = 45;
	public static final int Tag16 = 16;
	public static final int Tag7 = 7;
	public static final int Tag11 = 11;
	public static final int Tag41 = 41;
	public static final int Tag12 = 12;
	public static final int Tag15 = 15;
	public static final int Tag4B = 4;
	public static final int Tag40 = 40;
	public static final int Tag49 = 49;
	public static final int Tag31 = 31;
	public static final int Tag17 = 17;
	public static final int Tag4C = 4;
	public static final int Tag0B = 0;
	public static final int Tag47 = 47;
	public static final int Tag8 = 8;
	public static final int Tag46 = 46;
	public static final int Tag23 = 23;
	public static final int Tag1 = 1;
	public static final int Tag52 = 52;
	public static final int Tag48 = 48;
	public static final int Tag43 = 43;
	public static final int Tag14 = 14;
	public static final int Tag42 = 42;
	public static final int Tag22 = 22;
	public static final int Tag30 = 30;
	public static final int Tag9 = 9;
	public static final int Tag51 = 51;

	static {
		// Reading a constant such as Tag34 does not run this block, because Java inlines
		// compile-time constants. Registration happens only when the class is initialized some
		// other way, for example through Class.forName. The converter is given this class and
		// Integer.class.
		TypeRegistry4.register(new TagConverter(TagConstants.class, Integer.class));
	}
}
