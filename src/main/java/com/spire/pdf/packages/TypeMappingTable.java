/*
 * Registers three decoded names against the values 0, 1 and 2, after passing the key and value
 * classes to the base.
 */
package com.spire.pdf.packages;

public final class TypeMappingTable extends TypeMapBase {

    public TypeMappingTable(Class key, Class value) {
        super(key, value);

        addMapping(XorStringDecoder5.decodeXor(""), 0L);
        addMapping(SecondaryStringDecoder.decode(""), 1L);
        addMapping(XorStringDecoder5.decodeXor(""), 2L);
    }
}
