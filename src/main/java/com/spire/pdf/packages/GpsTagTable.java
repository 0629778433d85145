/*
 * Holds a fixed lookup table: at construction it passes the given key and value types to
 * TypeMapBase, then fills it with entries that pair a string key from a decodeString call with a
 * long value.
 */
package com.spire.pdf.packages;

public final class GpsTagTable extends TypeMapBase {
	public GpsTagTable(Class keyType, Class valueType) {
		super(keyType, valueType);

		// Entries are added in the order written. The values are not unique: 5 is stored under two
		// separate puts, so a value cannot be mapped back to a single key.
		put(PdfFormatException2.decodeString(""), 5L);
		put(Label2.decodeString(""), 0L);
		put(PdfFormatException2.decodeString(""), 17L);
		put(Label2.decodeString(""), 2L);
		put(PdfFormatException2.decodeString(""), 5L);
		put(Label2.decodeString(""), 6L);
		put(PdfFormatException2.decodeString(""), 7L);
		put(Label2.decodeString(""), 8L);
		put(PdfFormatException2.decodeString(""), 9L);
		put(Label2.decodeString(""), 11L);
		put(PdfFormatException2.decodeString(""), 13L);
		put(Label2.decodeString(""), 16L);
		put(PdfFormatException2.decodeString(""), 21L);
		put(Label2.decodeString(""), 26L);
		put(PdfFormatException2.decodeString(""), 28L);
		put(Label2.decodeString(""), 32L);
		put(PdfFormatException2.decodeString(""), 33L);
		put(Label2.decodeString(""), 34L);
		put(PdfFormatException2.decodeString(""), 35L);
		put("", 37L);
		put(Label2.decodeString(""), 38L);
		put(PdfFormatException2.decodeString(""), 39L);
		put(Label2.decodeString(""), 43L);
	}
}
