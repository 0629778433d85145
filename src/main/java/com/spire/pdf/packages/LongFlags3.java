/*
 * Declares long bit flags, a zero value plus one constant per bit from 1 to 256. The static
 * initializer registers the class with the type registry as a flag map backed by Long when the
 * class loads.
 */
package com.spire.pdf.packages;

/**
 * Long-valued flag set registered with the type registry.
 */
@TypeTag2
public final class LongFlags3 extends TypeRegistry4 {
    static {
        TypeRegistry4.register(new BitFlagMap(LongFlags3.class, Long.class));
    }

    public static final long FLAG_NONE = 0L;
    public static final long FLAG_1 = 0x01L;
    public static final long FLAG_2 = 0x02L;
    public static final long FLAG_4 = 0x04L;
    public static final long FLAG_8 = 0x08L;
    public static final long FLAG_16 = 0x10L;
    public static final long FLAG_32 = 0x20L;
    public static final long FLAG_64 = 0x40L;
    public static final long FLAG_128 = 0x80L;
    public static final long FLAG_256 = 0x100L;

    /**
     * Ctor
     */
    private LongFlags3() {
    }
}
