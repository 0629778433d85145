/*
 * Builds a fixed map from names to long codes, passing the key and value classes to TypeMapBase
 * and filling the entries in the constructor. Every entry except one takes its key from one of two
 * string helpers; the values are literal longs, all negative but one. Once constructed, the table
 * holds whatever TypeMapBase keeps from these add calls, made in the order shown.
 */
package com.spire.pdf.packages;

/**
 * Fixed table of names and their numeric codes.
 */
public final class CodePointTable2 extends TypeMapBase {
	public CodePointTable2(Class keyType, Class valueType) {
		super(keyType, valueType);

		// These calls run after super, so the base's storage exists before the first add. Keys
		// alternate between CrlBuilder.decodeString and ArrayUtils2.decryptString results.
		add(CrlBuilder.decodeString(""), -39L);
		add(ArrayUtils2.decryptString(""), -48L);
		add(CrlBuilder.decodeString(""), -47L);
		add(ArrayUtils2.decryptString(""), -46L);
		add(CrlBuilder.decodeString(""), -45L);
		add(ArrayUtils2.decryptString(""), -44L);
		add(CrlBuilder.decodeString(""), -43L);
		add(ArrayUtils2.decryptString(""), -42L);
		add(CrlBuilder.decodeString(""), -41L);
		add(ArrayUtils2.decryptString(""), -40L);
		add(CrlBuilder.decodeString(""), -38L);
		add(ArrayUtils2.decryptString(""), -64L);
		add(CrlBuilder.decodeString(""), -63L);
		add(ArrayUtils2.decryptString(""), -62L);
		add(CrlBuilder.decodeString(""), -61L);
		add(ArrayUtils2.decryptString(""), -59L);
		add(CrlBuilder.decodeString(""), -58L);
		add(ArrayUtils2.decryptString(""), -57L);
		add(CrlBuilder.decodeString(""), -56L);
		add(ArrayUtils2.decryptString(""), -55L);
		add(CrlBuilder.decodeString(""), -54L);
		add(ArrayUtils2.decryptString(""), -53L);
		add(CrlBuilder.decodeString(""), -51L);
		add(ArrayUtils2.decryptString(""), -50L);
		add(CrlBuilder.decodeString(""), -49L);
		add(ArrayUtils2.decryptString(""), -36L);
		add(CrlBuilder.decodeString(""), -35L);
		add(ArrayUtils2.decryptString(""), -52L);
		add(CrlBuilder.decodeString(""), -2L);
		add(ArrayUtils2.decryptString(""), -60L);
		add(CrlBuilder.decodeString(""), -37L);
		add(ArrayUtils2.decryptString(""), -32L);
		// The only entry whose key is a literal rather than a helper's result; it is paired with
		// -1.
		add("", -1L);
		add(CrlBuilder.decodeString(""), -31L);
		// The only positive code in the table.
		add(ArrayUtils2.decryptString(""), 1L);
		add(CrlBuilder.decodeString(""), -30L);
		add(ArrayUtils2.decryptString(""), -29L);
		add(CrlBuilder.decodeString(""), -28L);
		add(ArrayUtils2.decryptString(""), -27L);
		add(CrlBuilder.decodeString(""), -26L);
		add(ArrayUtils2.decryptString(""), -25L);
		add(CrlBuilder.decodeString(""), -24L);
		add(ArrayUtils2.decryptString(""), -23L);
		add(CrlBuilder.decodeString(""), -22L);
		add(ArrayUtils2.decryptString(""), -21L);
		add(CrlBuilder.decodeString(""), -20L);
		add(ArrayUtils2.decryptString(""), -19L);
		add(CrlBuilder.decodeString(""), -18L);
		add(ArrayUtils2.decryptString(""), -17L);
	}
}
