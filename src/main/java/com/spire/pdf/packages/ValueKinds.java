/*
 * Defines kind codes 0, 1 and 2 and, when the class loads, registers a KeyedCodeTable for this
 * class with Integer.
 */
package com.spire.pdf.packages;

public final class ValueKinds extends TypeRegistry4 {
    public final static int KIND_TWO=2;

    public final static int KIND_ONE=1;

    public final static int KIND_ZERO=0;

    private ValueKinds() {
}

    static {
              register(new KeyedCodeTable(ValueKinds.class,Integer.class));
    }
}
