/*
 * Holds the int constants 0, 1, 2 and 4, cannot be instantiated, and registers itself with
 * TypeRegistry4 as an Integer-valued type when the class loads.
 */
package com.spire.pdf.packages;

@TypeTag2
public final class ObjectKind2 extends TypeRegistry4 {
    public static final int KIND_NONE = 0;
    public static final int KIND_FOUR = 4;
    public static final int KIND_TWO = 2;
    public static final int KIND_ONE = 1;

    private ObjectKind2() {
    }

    static {
        TypeRegistry4.register(new TypeRegistration(ObjectKind2.class, Integer.class));
    }
}
