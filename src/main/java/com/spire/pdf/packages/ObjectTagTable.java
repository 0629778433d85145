/*
 * Holds byte tag constants and cannot be instantiated. The static block registers a
 * ReverseLookupTable built over this class with Byte as its value type.
 */
package com.spire.pdf.packages;

public final class ObjectTagTable extends TypeRegistry4
{
    /**
     * The fourteen constants are distinct values between -64 and -49, and each name spells its
     * value.
     */
    public static final byte BYTE_NEG_61 = -61;
    public static final byte BYTE_NEG_54 = -54;
    public static final byte BYTE_NEG_49 = -49;
    public static final byte BYTE_NEG_63 = -63;
    public static final byte BYTE_NEG_64 = -64;
    public static final byte BYTE_NEG_53 = -53;
    public static final byte BYTE_NEG_62 = -62;
    public static final byte BYTE_NEG_58 = -58;
    public static final byte BYTE_NEG_57 = -57;
    public static final byte BYTE_NEG_50 = -50;
    public static final byte BYTE_NEG_55 = -55;
    public static final byte BYTE_NEG_59 = -59;
    public static final byte BYTE_NEG_60 = -60;
    public static final byte BYTE_NEG_51 = -51;

    private ObjectTagTable(){

    }

    static
    {
        register(new ReverseLookupTable(ObjectTagTable.class, Byte.class));
    }
}
