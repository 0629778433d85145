/*
 * Holds long bit constants and, when the class is initialised, passes a TypeRegistration pairing
 * this class with Long to TypeRegistry4.register. Besides 0x0, the 32-bit mask and 0x3a, each
 * constant is a single bit from 0x1 up to 0x4000.
 */
package com.spire.pdf.packages;

@TypeTag2
public final class BitFlags2 extends TypeRegistry4 {

    static {
        TypeRegistry4.register  (new TypeRegistration(BitFlags2.class, Long.class));
    }

    private BitFlags2() {
    } // to prevent instantiation of this utility class

    /**
     * 0x3a is not a single bit: it combines 0x20, 0x10, 0x8 and 0x2.
     */
    public static final long flag58   = 0x3a;
    public static final long flag2048 = 0x800;
    /**
     * The L suffix keeps this as a positive long; without it, 0xffffffff would be the int -1 and
     * widen to all 64 bits set.
     */
    public static final long mask32   = 0xffffffffL;
    public static final long flag16   = 0x10;
    public static final long flag2    = 0x2;
    public static final long flag8    = 0x8;
    public static final long flag1    = 0x1;
    public static final long flag4096 = 0x1000;
    public static final long flag32   = 0x20;
    public static final long flag4    = 0x4;
    public static final long flag256  = 0x100;
    public static final long flag512  = 0x200;
    public static final long flag16384 = 0x4000;
    public static final long flag1024 = 0x400;
    public static final long flag128  = 0x80;
    public static final long flag64   = 0x40;
    public static final long flag0    = 0x0;
    public static final long flag8192 = 0x2000;
}
