/*
 * Integer type codes, registered with TypeRegistry4 through an ObjectTypeMap2 in the static
 * initializer; reading these compile-time constants alone does not run that initializer.
 */
package com.spire.pdf.packages;

public final class IntegerTypeConstants extends TypeRegistry4 {
    static {
        TypeRegistry4.register(new ObjectTypeMap2(IntegerTypeConstants.class, Integer.class));
    }
    public static final int TYPE_CODE_78 = 78;
    public static final int TYPE_CODE_77 = 77;
    public static final int TYPE_CODE_75 = 75;
    private IntegerTypeConstants() { }
}
