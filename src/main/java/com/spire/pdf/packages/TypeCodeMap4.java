/*
 * Type map that, after base setup, registers three decoded keys under codes 0, 1 and 2.
 */
package com.spire.pdf.packages;

public final class TypeCodeMap4 extends TypeMapBase {
    public TypeCodeMap4(Class base, Class backing) {
        super(base, backing);
        register(ArrayUtils9.decode(""), 0L);
        register(ErrorMessages9.decode(""), 1L);
        register(ArrayUtils9.decode(""), 2L);
    }
}
