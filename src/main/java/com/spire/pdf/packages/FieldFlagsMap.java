/*
 * Builds a name-to-value table for the given runtime and instance types by registering seventeen
 * entries with the base map. Names come from two decoders used in turn. The values are long
 * constants, several of them not single bits, so entries may overlap in their bits.
 */
package com.spire.pdf.packages;

public final class FieldFlagsMap extends TypeMapBase{
    public FieldFlagsMap(Class runtimeType, Class instanceType) {
        super(runtimeType, instanceType);
        super.addEntry(CipherHolder.decodeString(""), 66L);
        // 1073741824 is bit 30 alone. Its neighbour two lines down, -2147483648, is bit 31 of an
        // int, widened to a negative long.
        super.addEntry(TextHolder.decodeString(""), 1073741824L);

        super.addEntry(CipherHolder.decodeString(""), 5570569L);
        super.addEntry(TextHolder.decodeString(""), 12583114L);

        super.addEntry(CipherHolder.decodeString(""), 12255782L);
        super.addEntry(TextHolder.decodeString(""), -2147483648L);

        super.addEntry(CipherHolder.decodeString(""), 3342344L);
        super.addEntry(TextHolder.decodeString(""), 1114278L);

        super.addEntry(CipherHolder.decodeString(""), 15728673L);
        super.addEntry(TextHolder.decodeString(""), 5898313L);

        super.addEntry(CipherHolder.decodeString(""), 16452105L);
        super.addEntry(TextHolder.decodeString(""), 8913094L);

        super.addEntry(CipherHolder.decodeString(""), 13369376L);
        super.addEntry(TextHolder.decodeString(""), 4457256L);

        super.addEntry(CipherHolder.decodeString(""), 6684742L);
        super.addEntry(TextHolder.decodeString(""), 15597702L);

        super.addEntry(CipherHolder.decodeString(""), 16711778L);
    }
}
