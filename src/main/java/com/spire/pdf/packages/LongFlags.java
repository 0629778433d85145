/*
 * Holds three long constants and registers LongFlags with Long in TypeRegistry4 when the class
 * loads.
 */
package com.spire.pdf.packages;

public final class LongFlags extends TypeRegistry4 {
    public static final long VALUE_TWO = 2;
    public static final long VALUE_ONE = 1;
    public static final long VALUE_ZERO = 0;

    static {
        TypeRegistry4.register(new TypeMapping(LongFlags.class, Long.class));
    }
}
