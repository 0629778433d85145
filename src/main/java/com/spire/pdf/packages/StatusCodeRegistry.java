/*
 * Fills the inherited type map with 25 fixed entries while it is being constructed, after the key
 * and value classes have been passed to the superclass.
 */
package com.spire.pdf.packages;

public final class StatusCodeRegistry extends TypeMapBase {
	public StatusCodeRegistry(Class keyClass, Class valueClass) {
        super(keyClass, valueClass);
        // Each key comes from a string decoder, alternating between StringConverter2.convert and
        // ErrorCodeKeyB.decodeString, and each value is a long literal, one of them -1. Whether a
        // key equal to an earlier one replaces that entry depends on put in TypeMapBase.
        put(StringConverter2.convert(""), 503L);
        put(ErrorCodeKeyB.decodeString(""), 252L);
        put(StringConverter2.convert(""), 454L);
        put(ErrorCodeKeyB.decodeString(""), 502L);
        put(StringConverter2.convert(""), 504L);
        put(ErrorCodeKeyB.decodeString(""), 500L);
        put(StringConverter2.convert(""), 552L);
        put(ErrorCodeKeyB.decodeString(""), -1L);
        put(StringConverter2.convert(""), 214L);
        put(ErrorCodeKeyB.decodeString(""), 452L);
        put(StringConverter2.convert(""), 451L);
        put(ErrorCodeKeyB.decodeString(""), 450L);
        put(StringConverter2.convert(""), 553L);
        put(ErrorCodeKeyB.decodeString(""), 550L);
        put(StringConverter2.convert(""), 250L);
        put(ErrorCodeKeyB.decodeString(""), 221L);
        put(StringConverter2.convert(""), 421L);
        put(ErrorCodeKeyB.decodeString(""), 220L);
        put(StringConverter2.convert(""), 354L);
        put(ErrorCodeKeyB.decodeString(""), 501L);
        put(StringConverter2.convert(""), 211L);
        put(ErrorCodeKeyB.decodeString(""), 554L);
        put(StringConverter2.convert(""), 551L);
        put(ErrorCodeKeyB.decodeString(""), 251L);
        put(StringConverter2.convert(""), 530L);
    }
}
