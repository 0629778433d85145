package com.spire.pdf.packages;

/**
 * Registers two entries with the values 0 and 1.
 */
public final class TypeKeyMap extends TypeMapBase {

    public TypeKeyMap(Class from, Class to) {
        super(from, to);
        addEntry(ByteReader2.xorReverseString(""), 0l);
        addEntry(TextTable.decrypt(""), 1l);
    }
}
