/*
 * Holds three int tag constants. When the class loads, it registers an ObjectIdMap2 pairing this
 * class with Integer in TypeRegistry4.
 */
package com.spire.pdf.packages;

/**
 * Integer constants registered with the type registry.
 */
public final class IntTags extends TypeRegistry4 {
    static {
        TypeRegistry4.register(new ObjectIdMap2(IntTags.class, Integer.class));
    }

    public static final int TAG_C = 0x1;

    public static final int TAG_B = 0x2;

    public static final int TAG_A = 0x3;

    private IntTags() {}
}
