/*
 * Holds thirteen byte constants, each equal to the number in its name (0 to 12). When the class is
 * first loaded, the static block registers an AlternatingKeyMap built over this class and Byte
 * with TypeRegistry4, and the private constructor blocks instances.
 */
package com.spire.pdf.packages;

public final class ByteTypes extends TypeRegistry
{

    public static final byte TAG_2 = 2;
    public static final byte TAG_8 = 8;
    public static final byte TAG_12 = 12;
    public static final byte TAG_0 = 0;
    public static final byte TAG_9 = 9;
    public static final byte TAG_1 = 1;
    public static final byte TAG_5 = 5;
    public static final byte TAG_6 = 6;
    public static final byte TAG_11 = 11;
    public static final byte TAG_7 = 7;
    public static final byte TAG_4 = 4;
    public static final byte TAG_3 = 3;
    public static final byte TAG_10 = 10;
    static
    {
        TypeRegistry4.register(new AlternatingKeyMap(ByteTypes.class, Byte.class));
    }

    private ByteTypes()
    {
    }
}
