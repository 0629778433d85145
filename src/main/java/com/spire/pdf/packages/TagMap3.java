/*
 * Fills a TypeMapBase with fixed entries that map names to the numbers 0 through 54, one put call
 * per number in ascending order. The names come from NameDecoderA.decodeString and
 * NameDecoderB.decodeString, which the calls mostly alternate between, or from string literals.
 * The whole table is built when an instance is constructed, with nothing added later in this
 * class.
 */
package com.spire.pdf.packages;

/**
 * Declared final, so it cannot be subclassed; every entry is added by its constructor.
 */
public final class TagMap3 extends TypeMapBase
{
	/**
	 * The type pair goes to TypeMapBase before any entry is added, so the base is set up by the
	 * time put runs. There are 55 put calls, and each value is passed as a long.
	 */
	public TagMap3(Class aType, Class aBaseType)
	{
		super(aType, aBaseType);
		// Entries are added in ascending value order; how a repeated name is treated is left to
		// TypeMapBase.put.
		put("", (long)0);
		put(NameDecoderA.decodeString(""), (long)1);
		put(NameDecoderB.decodeString(""), (long)2);
		put(NameDecoderA.decodeString(""), (long)3);
		put(NameDecoderB.decodeString(""), (long)4);
		put(NameDecoderA.decodeString(""), (long)5);
		put(NameDecoderB.decodeString(""), (long)6);
		put(NameDecoderA.decodeString(""), (long)7);
		put("", (long)8);
		put("", (long)9);
		put(NameDecoderB.decodeString(""), (long)10);
		put(NameDecoderA.decodeString(""), (long)11);
		put(NameDecoderB.decodeString(""), (long)12);
		put(NameDecoderA.decodeString(""), (long)13);
		put(NameDecoderB.decodeString(""), (long)14);
		put(NameDecoderA.decodeString(""), (long)15);
		put(NameDecoderB.decodeString(""), (long)16);
		put(NameDecoderA.decodeString(""), (long)17);
		put(NameDecoderB.decodeString(""), (long)18);
		put(NameDecoderA.decodeString(""), (long)19);
		put("", (long)20);
		put(NameDecoderB.decodeString(""), (long)21);
		put(NameDecoderA.decodeString(""), (long)22);
		put(NameDecoderB.decodeString(""), (long)23);
		put(NameDecoderA.decodeString(""), (long)24);
		put(NameDecoderB.decodeString(""), (long)25);
		put(NameDecoderA.decodeString(""), (long)26);
		put(NameDecoderB.decodeString(""), (long)27);
		put(NameDecoderA.decodeString(""), (long)28);
		put(NameDecoderB.decodeString(""), (long)29);
		put(NameDecoderA.decodeString(""), (long)30);
		put(NameDecoderB.decodeString(""), (long)31);
		put(NameDecoderA.decodeString(""), (long)32);
		put(NameDecoderB.decodeString(""), (long)33);
		put(NameDecoderA.decodeString(""), (long)34);
		put("", (long)35);
		put(NameDecoderB.decodeString(""), (long)36);
		put(NameDecoderA.decodeString(""), (long)37);
		put(NameDecoderB.decodeString(""), (long)38);
		put(NameDecoderA.decodeString(""), (long)39);
		put(NameDecoderB.decodeString(""), (long)40);
		put(NameDecoderA.decodeString(""), (long)41);
		put(NameDecoderB.decodeString(""), (long)42);
		put(NameDecoderA.decodeString(""), (long)43);
		put(NameDecoderB.decodeString(""), (long)44);
		put(NameDecoderA.decodeString(""), (long)45);
		put(NameDecoderB.decodeString(""), (long)46);
		put(NameDecoderA.decodeString(""), (long)47);
		put(NameDecoderB.decodeString(""), (long)48);
		put(NameDecoderA.decodeString(""), (long)49);
		put(NameDecoderB.decodeString(""), (long)50);
		put(NameDecoderA.decodeString(""), (long)51);
		put(NameDecoderB.decodeString(""), (long)52);
		put(NameDecoderA.decodeString(""), (long)53);
		put(NameDecoderB.decodeString(""), (long)54);
	}
}
