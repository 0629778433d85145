/*
 * Integer flag values in which every flag except FLAG_0 is a single distinct bit, so flags can be
 * combined with bitwise OR; FLAG_0 means no flag set.
 */
package com.spire.pdf.packages;

/**
 * Flag constants registered as an integer type.
 */
@RegisteredType
public final class PdfFlags extends TypeRegistry4 {
    private PdfFlags() {}

    static {
        TypeRegistry4.register(new TypeRegistration(PdfFlags.class, Integer.class));
    }
    public static final int FLAG_16 = 16;
    public static final int FLAG_32768 = 32768;
    public static final int FLAG_32 = 32;
    public static final int FLAG_2 = 2;
    public static final int FLAG_4 = 4;
    public static final int FLAG_128 = 128;
    public static final int FLAG_8 = 8;
    public static final int FLAG_1 = 1;
    public static final int FLAG_0 = 0;
    public static final int FLAG_64 = 64;
}
