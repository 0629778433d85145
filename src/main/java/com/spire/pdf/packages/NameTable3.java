/*
 * Registers three decoded names against the values 0, 1 and 2 on top of TypeMapBase.
 */
package com.spire.pdf.packages;

public final class NameTable3 extends TypeMapBase {
    public NameTable3(Class key, Class value) {
        super(key, value);
        addEntry(Vector3D2.decodeXor(""), 0L);
        addEntry(FontMetrics.decodeString(""), 1L);
        addEntry(Vector3D2.decodeXor(""), 2L);
    }
}
