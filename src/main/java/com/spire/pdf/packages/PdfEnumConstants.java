/*
 * Registers itself with TypeRegistry4 as an Integer-valued enum type holding TYPE_SINGLE (1) and
 * TYPE_DOUBLE (2).
 */
package com.spire.pdf.packages;

public final class PdfEnumConstants extends TypeRegistry4 {
    public static final int TYPE_DOUBLE = 2;
    public static final int TYPE_SINGLE = 1;

    private PdfEnumConstants() {
    }

    static {
        TypeRegistry4.register(new EnumTypeInfo(PdfEnumConstants.class, Integer.class));
    }
}
