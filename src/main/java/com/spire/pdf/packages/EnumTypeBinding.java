/*
 * Adds ten name and value pairs to the TypeMapBase table it extends, one for each listed
 * IntegerFlags2 constant under that constant's own name, after passing both given classes to the
 * base unchanged.
 */
package com.spire.pdf.packages;

/** The names and values of the IntegerFlags2 flags. */
public final class EnumTypeBinding extends TypeMapBase {

    public EnumTypeBinding(Class enumType, Class valueType) {
        super(enumType, valueType);
        addEntry("FLAG_0", IntegerFlags2.FLAG_0);
        addEntry("FLAG_1", IntegerFlags2.FLAG_1);
        addEntry("FLAG_16", IntegerFlags2.FLAG_16);
        addEntry("FLAG_32", IntegerFlags2.FLAG_32);
        addEntry("FLAG_64", IntegerFlags2.FLAG_64);
        addEntry("FLAG_128", IntegerFlags2.FLAG_128);
        addEntry("FLAG_256", IntegerFlags2.FLAG_256);
        addEntry("FLAG_4096", IntegerFlags2.FLAG_4096);
        addEntry("FLAG_8192", IntegerFlags2.FLAG_8192);
        addEntry("FLAG_16384", IntegerFlags2.FLAG_16384);
    }
}
