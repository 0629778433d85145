/*
 * Holds integer kind constants 0 to 2 and registers a mapping between this class and Integer when
 * the class loads; it cannot be instantiated.
 */
package com.spire.pdf.packages;

@RegisteredType
public final class ValueKind2 extends TypeRegistry4 {
    public final static int KIND_NONE = 0;
    public final static int KIND_FIRST = 1;
    public final static int KIND_SECOND = 2;
    static {
        TypeRegistry4.register(new ValueMapping2(ValueKind2.class, Integer.class));
    }
    private ValueKind2() {
    }
}
