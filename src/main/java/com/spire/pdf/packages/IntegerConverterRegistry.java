/*
 * Defines ON and OFF codes and registers an Integer EnumTypeConverter for this class during class
 * initialization.
 */
package com.spire.pdf.packages;

public final class IntegerConverterRegistry {
    public static final int ON = 1;
    public static final int OFF = 0;

    static {
        TypeRegistry4.register(new EnumTypeConverter(IntegerConverterRegistry.class, Integer.class));
    }
}
