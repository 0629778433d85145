/*
 * Defines long code constants. When the class is first initialised, it registers a SymbolMap tying
 * this class to Long values in TypeRegistry4, and the private constructor prevents instances.
 */
package com.spire.pdf.packages;

public final class TypeCodes2 extends TypeRegistry4 {

    static {
        TypeRegistry4.register(new SymbolMap(TypeCodes2.class, Long.class));
    }

    private TypeCodes2() {
    }

    public static final long ZERO = 0;
    public static final long FIVE = 5;
    public static final long ONE = 1;
    public static final long FOUR = 4;
    public static final long TWO = 2;

}
