/*
 * Fills the map at construction with eleven entries, pairing labels from two decoder classes and
 * two literal keys with the codes 0, 1, 2, 11 to 16, 20 and -1.
 */
package com.spire.pdf.packages;

public final class UniversalTagMap
extends TypeMapBase {
    public UniversalTagMap(Class keyType, Class valueType) {
        super(keyType, valueType);
        this.addEntry(NameDecoder.decode(""), 0L);
        this.addEntry(ByteKeyHolder.decode(""), 1L);
        this.addEntry(NameDecoder.decode(""), 2L);
        this.addEntry("", 11L);
        this.addEntry(ByteKeyHolder.decode(""), 12L);
        this.addEntry(NameDecoder.decode(""), 13L);
        this.addEntry(ByteKeyHolder.decode(""), 14L);
        this.addEntry(NameDecoder.decode(""), 15L);
        this.addEntry(ByteKeyHolder.decode(""), 16L);
        this.addEntry(NameDecoder.decode(""), 20L);
        this.addEntry("", -1L);
    }
}
