/*
 * Registers seven name entries with the codes 1 through 7 in order, after the base type map is set
 * up with the two given classes.
 */
package com.spire.pdf.packages;

public final class ObjectTypeMap extends TypeMapBase{
    public ObjectTypeMap(Class tClass, Class sClass){
        super(tClass, sClass);
        addEntry(StringTable.decode(""), 1L);
        addEntry(TextDecoder.decodeText(""), 2L);
        addEntry(StringTable.decode(""), 3L);
        addEntry("", 4L);
        addEntry(TextDecoder.decodeText(""), 5L);
        addEntry(StringTable.decode(""), 6L);
        addEntry(TextDecoder.decodeText(""), 7L);
    }
}
