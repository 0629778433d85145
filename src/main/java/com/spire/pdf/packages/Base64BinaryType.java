/*
 * Handles the XML Schema base64Binary type. decode reads the text as ASCII bytes and
 * base64-decodes them. getLength checks each character against a lookup table built once in the
 * static block and predicts the decoded byte count without decoding.
 */
package com.spire.pdf.packages;

/** The base64Binary data type of an XML schema: its text is base64, its value the bytes. */
public class Base64BinaryType extends StringTypeInfo {
	private static String BASE64_ALPHABET;
	private static byte[] DECODE_TABLE;

	static {
		Base64BinaryType.BASE64_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
		final int alphabetLength = Base64BinaryType.BASE64_ALPHABET.length();
		// 123 slots cover characters up to 'z' (122), the highest character in the alphabet;
		// isBase64Char checks for <= 'z' before indexing so that no higher character can overrun
		// the table.
		final byte[] table = new byte[123];
		Base64BinaryType.DECODE_TABLE = table;
		int i = 0;
		int j = 0;
		// -1 marks characters outside the alphabet
		while (i < table.length) {
			table[i++] = -1;
		}
		int k = 0;
		while (j < alphabetLength) {
			final char c = Base64BinaryType.BASE64_ALPHABET.charAt(j++);
			// Each alphabet character maps to its position, 0 to 63.
			table[c] = (byte) (k++ & 0xFF);
		}
	}

	public static boolean isBase64Char(final char character) {
		return character <= 'z'
				&& Base64BinaryType.DECODE_TABLE[character] != -1;
	}

	public static boolean isPaddingChar(final char character) {
		return character == '=';
	}

	@Override
	public RuntimeType2 getFilterType() {
		return TypeUtil.forClass(byte[].class);
	}

	@Override
	public Object decode(final String value, final ParseContext2 parseMode,
			final Context2 context) {
		final byte[] bytes = new AsciiEncoding()
				.getBytes(value);
		return Base64.decodeToBytes(bytes);
	}

	@Override
	public ParseResult2 parseValue(final String value,
			final ParseContext2 parseMode, final Context2 context) {
		final Object converted = this.decode(value, parseMode, context);
		return new StringParseResult((converted instanceof String) ? ((String) converted) : null);
	}

	@Override
	public int getLength(final String value) {
		int padding = 0;
		int dataChars = 0;
		int charIndex = 0;
		final int length = value.length();
		int index = 0;
		while (index < length) {
			final char c = value.charAt(charIndex);
			// '=' counts as padding wherever it appears, and any other character outside the
			// alphabet makes the result -1.
			if (!CharClassifier.isIgnorable(c)) {
				if (isBase64Char(c)) {
					++dataChars;
				} else {
					if (!isPaddingChar(c)) {
						return -1;
					}
					++padding;
				}
			}
			++index;
			++charIndex;
		}
		if (padding > 2) {
			return -1;
		}
		if (padding > 0) {
			padding = 3 - padding;
		}
		// Trailing padding contributes 3 minus the pad count. "QUI=" gives 3 data characters and 1
		// pad, so 2 + 3/4*3 = 2; "QQ==" gives 1 + 0 = 1; "QUJD" gives 0 + 3 = 3.
		return padding + dataChars / 4 * 3;
	}

	@Override
	public int getOptions() {
		return 27;
	}
}
