/*
 * Registers seven entries, coded 0 through 6 in constructor order, with the base table after
 * passing both classes to it.
 */
package com.spire.pdf.packages;

public final class NamedConstantTable extends TypeMapBase {
    public NamedConstantTable(Class name2, Class name) {
        super(name2, name);
        addEntry("Default", 0L);
        addEntry(MarkerStrings.decode(""), 1L);
        addEntry(StringDecoder3.decodeString(""), 2L);
        addEntry(MarkerStrings.decode(""), 3L);
        addEntry("Text", 4L);
        addEntry("Count", 5L);
        addEntry(StringDecoder3.decodeString(""), 6L);
    }
}
