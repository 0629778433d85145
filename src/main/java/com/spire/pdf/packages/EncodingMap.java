/*
 * Fills a bidirectional map, typed by the two classes passed to the base constructor, with
 * twenty-one string keys paired with the longs 0 through 20. The keys are taken alternately from
 * NameDecoder and TextDecoder, beginning and ending with NameDecoder.
 */
package com.spire.pdf.packages;

public final class EncodingMap extends BidirectionalMap {
	public EncodingMap(Class a, Class b) {

		super(a, b);
		put(NameDecoder.decodeString(""), 0L);
		put(TextDecoder.decodeString(""), 1L);
		put(NameDecoder.decodeString(""), 2L);
		put(TextDecoder.decodeString(""), 3L);
		put(NameDecoder.decodeString(""), 4L);
		put(TextDecoder.decodeString(""), 5L);
		put(NameDecoder.decodeString(""), 6L);
		put(TextDecoder.decodeString(""), 7L);
		put(NameDecoder.decodeString(""), 8L);
		put(TextDecoder.decodeString(""), 9L);
		put(NameDecoder.decodeString(""), 10L);
		put(TextDecoder.decodeString(""), 11L);
		put(NameDecoder.decodeString(""), 12L);
		put(TextDecoder.decodeString(""), 13L);
		put(NameDecoder.decodeString(""), 14L);
		put(TextDecoder.decodeString(""), 15L);
		put(NameDecoder.decodeString(""), 16L);
		put(TextDecoder.decodeString(""), 17L);
		put(NameDecoder.decodeString(""), 18L);
		put(TextDecoder.decodeString(""), 19L);
		put(NameDecoder.decodeString(""), 20L);
	}
}
