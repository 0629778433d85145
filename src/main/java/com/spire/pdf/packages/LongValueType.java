/*
 * Holds long tag constants and, when the class loads, registers a ClassIdTable2 linking this type
 * to Long; the private constructor keeps the class from being instantiated.
 */
package com.spire.pdf.packages;

public final class LongValueType extends TypeRegistry4 {

    public static final long TAG_ALPHA = 1297303124;

    public static final long TAG_GAMMA = 1413959252;

    public static final long TAG_EPSILON = 1397180704;

    public static final long TAG_DELTA = 1095782476;

    public static final long TAG_BETA = 1398099543;

    public static final long TAG_ZERO = 0;

    static {
        TypeRegistry4.register(new ClassIdTable2(LongValueType.class, Long.class));
    }

    private LongValueType() { }

}
