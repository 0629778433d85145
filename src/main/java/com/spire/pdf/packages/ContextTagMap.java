/*
 * Fills the map at construction with six entries, pairing labels from two decoder classes with the
 * codes 0 through 5 in order.
 */
package com.spire.pdf.packages;

public final class ContextTagMap
extends TypeMapBase {
    public ContextTagMap(Class keyType, Class valueType) {
        super(keyType, valueType);
        this.addEntry(LabelDecoder.decode(""), 0L);
        this.addEntry(EmptyStrings.decode(""), 1L);
        this.addEntry(LabelDecoder.decode(""), 2L);
        this.addEntry(EmptyStrings.decode(""), 3L);
        this.addEntry(LabelDecoder.decode(""), 4L);
        this.addEntry(EmptyStrings.decode(""), 5L);
    }
}
