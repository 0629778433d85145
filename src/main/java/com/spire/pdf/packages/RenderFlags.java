/*
 * Non-instantiable holder of int flags, zero or powers of two, registered against Integer with
 * TypeRegistry4.
 */
package com.spire.pdf.packages;

@TypeTag2
public final class RenderFlags extends TypeRegistry4 {
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
    public static final int FLAG_FOUR = 4;
    public static final int FLAG_SIXTEEN = 16;
    public static final int FLAG_THIRTY_TWO = 32;
    public static final int FLAG_NONE = 0;

    static {
        // Runs once, when the class is initialized.
        TypeRegistry4.register(new TypeRegistration(RenderFlags.class, Integer.class));
    }

    private RenderFlags() {
    }
}
