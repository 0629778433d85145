/*
 * Int constants in which each nonzero value is a distinct single bit, so any set of them combines
 * by bitwise OR into one int without overlap, and FLAG_0 is the empty combination. Loading the
 * class registers an AnnotationFlagsMap for it, with Integer values, in TypeRegistry4.
 */
package com.spire.pdf.packages;

@TypeTag2
public final class IntegerFlags
{

    public static final int FLAG_0 = 0;
    public static final int FLAG_1 = 1;
    public static final int FLAG_2 = 2;
    public static final int FLAG_4 = 4;
    public static final int FLAG_8 = 8;
    public static final int FLAG_16 = 16;
    public static final int FLAG_32 = 0x20;
    public static final int FLAG_64 = 0x40;
    public static final int FLAG_128 = 0x80;
    public static final int FLAG_256 = 256;
    public static final int FLAG_4096 = 4096;
    public static final int FLAG_8192 = 8192;
    public static final int FLAG_65536 = 65536;
    public static final int FLAG_131072 = 131072;

    static 
    {
        TypeRegistry4.register(new AnnotationFlagsMap(IntegerFlags.class, Integer.class));
    }
}
