/*
 * Holds integer flag constants and registers them as an Integer-backed enum type when the class
 * loads; every nonzero value is a single bit, so values can be combined with bitwise OR.
 */
package com.spire.pdf.packages;

@TypeTag2
public final class IntegerFlags2 extends TypeRegistry4
{
    public static final int FLAG_0 = 0;
    public static final int FLAG_1 = 1;
    public static final int FLAG_16 = 0x0010;
    public static final int FLAG_32 = 0x0020;
    public static final int FLAG_64 = 0x0040;
    public static final int FLAG_128 = 0x0080;
    public static final int FLAG_256 = 0x0100;
    public static final int FLAG_4096 = 0x1000;
    public static final int FLAG_8192 = 0x2000;
    public static final int FLAG_16384 = 0x4000;

    private IntegerFlags2()
    {
    }

    static
    {
        register(new EnumTypeBinding(IntegerFlags2.class, Integer.class));
    }
}
