/*
 * Registers the class with Long as its value type when it loads. The private constructor stops
 * instantiation.
 */
package com.spire.pdf.packages;

@RegisteredType
public final class LongTypeHandler2 extends TypeRegistry4
{
    public static final long VALUE_ONE = 1;
    public static final long VALUE_TWO = 2;
    static {
        register(new TypeRegistration(LongTypeHandler2.class, Long.class));
    }

    private LongTypeHandler2() {
    }
}
