/*
 * Holds bit-flag constants, each a distinct power of two apart from zero, so they can be combined
 * with bitwise OR. Loading the class registers it against Integer in TypeRegistry4, and the
 * private constructor blocks instances.
 */
package com.spire.pdf.packages;

@RegisteredType
public final class PdfPermissionFlags extends TypeRegistry4 {
    public static final int FLAG_NONE = 0;
    public static final int FLAG_1 = 1;
    public static final int FLAG_2 = 2;
    public static final int FLAG_3 = 4;
    public static final int FLAG_4 = 8;
    @Deprecated
    public static final int FLAG_8 = 16;

    private PdfPermissionFlags() {

    }

    static {
        TypeRegistry4.register(new TypeMapping(PdfPermissionFlags.class, Integer.class));
    }
}
