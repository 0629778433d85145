/*
 * Adds three encoded-name entries with values 0, 1 and 2 after the base is given both classes.
 */
package com.spire.pdf.packages;

public final class EnumTypeMap extends TypeMapBase {
    public EnumTypeMap(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        this.addEntry(CipherMessages.decodeString(""), 0L);
        this.addEntry(BidiHashtable.decodeText(""), 1L);
        this.addEntry(CipherMessages.decodeString(""), 2L);
    }
}
