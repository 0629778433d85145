/*
 * Declares four long flag constants, each a single bit. When the class loads it registers itself
 * with TypeRegistry4 against Long; the private constructor prevents instances.
 */
package com.spire.pdf.packages;

/**
 * Represents a long flags class.
 */
@TypeTag2
public final class LongFlags2 extends TypeRegistry4 {
    public static final long BIT_VALUE_8 = (long) 0x8;
    public static final long BIT_VALUE_1 = (long) 0x1;
    public static final long BIT_VALUE_4 = (long) 0x4;
    public static final long BIT_VALUE_2 = (long) 0x2;

    static {
        TypeRegistry4.register(new SoftMaskKeyTable(LongFlags2.class, Long.class));
    }

    private LongFlags2() {
    }
}
