/*
 * Builds a fixed lookup table for the given key and value types, filled with 23 entries whose
 * values are the longs 0 through 22 in order. The first name is a literal, and the rest come
 * alternately from two decoders.
 */
package com.spire.pdf.packages;

public final class PairTable extends TypeMapBase {
    public PairTable(Class keyType, Class valueType) {
        // TypeMapBase receives both types before any value is added, so the entries below go into
        // a table that is already set up.
        super(keyType, valueType);
        ((TypeMapBase)this).addValue("", (long) 0);
        ((TypeMapBase)this).addValue(DecodeException2.decode(""), (long) 1);
        ((TypeMapBase)this).addValue(MathUtil.decode(""), (long) 2);
        ((TypeMapBase)this).addValue(DecodeException2.decode(""), (long) 3);
        ((TypeMapBase)this).addValue(MathUtil.decode(""), (long) 4);
        ((TypeMapBase)this).addValue(DecodeException2.decode(""), (long) 5);
        ((TypeMapBase)this).addValue(MathUtil.decode(""), (long) 6);
        ((TypeMapBase)this).addValue(DecodeException2.decode(""), (long) 7);
        ((TypeMapBase)this).addValue(MathUtil.decode(""), (long) 8);
        ((TypeMapBase)this).addValue(DecodeException2.decode(""), (long) 9);
        ((TypeMapBase)this).addValue(MathUtil.decode(""), (long) 10);
        ((TypeMapBase)this).addValue(DecodeException2.decode(""), (long) 11);
        ((TypeMapBase)this).addValue(MathUtil.decode(""), (long) 12);
        ((TypeMapBase)this).addValue(DecodeException2.decode(""), (long) 13);
        ((TypeMapBase)this).addValue(MathUtil.decode(""), (long) 14);
        ((TypeMapBase)this).addValue(DecodeException2.decode(""), (long) 15);
        ((TypeMapBase)this).addValue(MathUtil.decode(""), (long) 16);
        ((TypeMapBase)this).addValue(DecodeException2.decode(""), (long) 17);
        ((TypeMapBase)this).addValue(MathUtil.decode(""), (long) 18);
        ((TypeMapBase)this).addValue(DecodeException2.decode(""), (long) 19);
        ((TypeMapBase)this).addValue(MathUtil.decode(""), (long) 20);
        ((TypeMapBase)this).addValue(DecodeException2.decode(""), (long) 21);
        ((TypeMapBase)this).addValue(MathUtil.decode(""), (long) 22);
    }
}
