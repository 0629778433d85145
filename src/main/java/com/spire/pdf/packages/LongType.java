/*
 * Holds four long constants and registers Long with TypeRegistry4 when the class initializes.
 */
package com.spire.pdf.packages;

@RegisteredType
public final class LongType extends TypeRegistry4 {
    public static final long VALUE_0 = 0;

    public static final long VALUE_1 = 1;

    public static final long VALUE_2 = 2;

    public static final long VALUE_4 = 4;

    private LongType() {
    }

    static {
        register(new NumberTypeRegistry(LongType.class, Long.class));
    }
}
