/*
 * Bidirectional map between the given key and value types, seeded with two decoded names mapped to
 * 0 and 1.
 */
package com.spire.pdf.packages;

public final class PairMap extends BidirectionalMap
{
    public PairMap(final Class aType, final Class bType) {
        super(aType, bType);
        this.put(BlockCipherEngine.decodeString(""), 0L);
        this.put(EcPointUtil.decodeString(""), 1L);
    }
}
