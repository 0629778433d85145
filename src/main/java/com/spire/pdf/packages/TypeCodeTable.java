/*
 * Builds a fixed lookup from decoded text keys to long codes: the constructor passes both classes
 * to TypeMapBase, then registers twenty entries, so the table is full once construction returns.
 */
package com.spire.pdf.packages;

public final class TypeCodeTable extends TypeMapBase {

	public TypeCodeTable(Class className, Class longClass) {
		super(className, longClass);
		// Keys alternate between the two decoders, while codes run 0 to 16 in steps of one, then
		// 32, 33 and 64.
		put(TextDecoder.decodeString(""), 0L);
		put(TextCipher.decryptString(""), 1L);
		put(TextDecoder.decodeString(""), 2L);
		put(TextCipher.decryptString(""), 3L);
		put(TextDecoder.decodeString(""), 4L);
		put(TextCipher.decryptString(""), 5L);
		put(TextDecoder.decodeString(""), 6L);
		put(TextCipher.decryptString(""), 7L);
		put(TextDecoder.decodeString(""), 8L);
		put(TextCipher.decryptString(""), 9L);
		put(TextDecoder.decodeString(""), 10L);
		put(TextCipher.decryptString(""), 11L);
		put(TextDecoder.decodeString(""), 12L);
		put(TextCipher.decryptString(""), 13L);
		put(TextDecoder.decodeString(""), 14L);
		put(TextCipher.decryptString(""), 15L);
		put(TextDecoder.decodeString(""), 16L);
		put(TextCipher.decryptString(""), 32L);
		put(TextDecoder.decodeString(""), 33L);
		put(TextCipher.decryptString(""), 64L);
	}
}
