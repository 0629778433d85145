/*
 * Fills a type map with string keys, most of them produced by one of two decoding helpers, each
 * paired with a long value through addMapping. The values form several groups, and some numbers
 * appear under more than one key.
 */
package com.spire.pdf.packages;

public final class FlagTable2 extends TypeMapBase {
	public FlagTable2(Class cls, Class cls2) {
		super(cls, cls2);
		// First group: single-bit values 1 through 256.
		addMapping(HandlerFactory2.unscramble(""), 1L);
		addMapping(KeyDecoder.decode(""), 2L);
		addMapping(HandlerFactory2.unscramble(""), 4L);
		addMapping(KeyDecoder.decode(""), 8L);
		addMapping(HandlerFactory2.unscramble(""), 16L);
		addMapping(KeyDecoder.decode(""), 32L);
		addMapping(HandlerFactory2.unscramble(""), 64L);
		addMapping(KeyDecoder.decode(""), 128L);
		addMapping(HandlerFactory2.unscramble(""), 256L);
		// In two's complement -129 is ~128 and -5 is ~4, so each has every bit set but one.
		addMapping(KeyDecoder.decode(""), -129L);
		addMapping(HandlerFactory2.unscramble(""), -5L);
		// Consecutive values 4097 through 4104 follow.
		addMapping(KeyDecoder.decode(""), 4097L);
		addMapping(HandlerFactory2.unscramble(""), 4098L);
		addMapping(KeyDecoder.decode(""), 4099L);
		addMapping(HandlerFactory2.unscramble(""), 4100L);
		addMapping(KeyDecoder.decode(""), 4101L);
		addMapping(HandlerFactory2.unscramble(""), 4102L);
		addMapping(KeyDecoder.decode(""), 4103L);
		addMapping("", 4104L);
		// 2147483647 equals Integer.MAX_VALUE.
		addMapping(HandlerFactory2.unscramble(""), 2147483647L);
		// Numbering restarts here, so the values 1, 2, 4 and 16 reappear under other keys.
		addMapping(KeyDecoder.decode(""), 1L);
		addMapping(HandlerFactory2.unscramble(""), 2L);
		addMapping(KeyDecoder.decode(""), 3L);
		addMapping(HandlerFactory2.unscramble(""), 4L);
		addMapping(KeyDecoder.decode(""), 9L);
		addMapping(HandlerFactory2.unscramble(""), 10L);
		addMapping(KeyDecoder.decode(""), 11L);
		addMapping(HandlerFactory2.unscramble(""), 12L);
		addMapping(KeyDecoder.decode(""), 13L);
		addMapping(HandlerFactory2.unscramble(""), 14L);
		addMapping(KeyDecoder.decode(""), 15L);
		addMapping(HandlerFactory2.unscramble(""), 16L);
		addMapping(KeyDecoder.decode(""), 17L);
		addMapping(HandlerFactory2.unscramble(""), 18L);
		addMapping(KeyDecoder.decode(""), 19L);
		addMapping(HandlerFactory2.unscramble(""), 1L);
		addMapping(KeyDecoder.decode(""), 2L);
		addMapping(HandlerFactory2.unscramble(""), 2L);
		addMapping(KeyDecoder.decode(""), 1L);
		addMapping(HandlerFactory2.unscramble(""), 20L);
	    addMapping(KeyDecoder.decode(""), 21L);
	    addMapping(HandlerFactory2.unscramble(""), 28683L);
		addMapping(KeyDecoder.decode(""), 28688L);
	}
}
