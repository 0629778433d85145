/*
 * Holds three integer mode constants, 0 to 2, and registers a YesNoDefaultMap that ties this class
 * to Integer when the class loads.
 */
package com.spire.pdf.packages;

/**
 * Integer wrapper enumeration.
 *
 */
public final class IntegerFlagType extends TypeRegistry4 {

    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;

    static {
        TypeRegistry4
                .register(new YesNoDefaultMap(IntegerFlagType.class, Integer.class));
    }

}
