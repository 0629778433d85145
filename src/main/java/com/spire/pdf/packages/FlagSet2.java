package com.spire.pdf.packages;

/**
 * Enum-like class that defines a set of integer flag constants.
 * <p>
 * Apart from zero, each flag is a power of two that
 * can be used for bitwise operations and masking.
 * </p>
 *
 * <p><b>Note:</b> This class is not meant to be instantiated directly.</p>
 */
@Marker
@TypeTag2
public final class FlagSet2 extends TypeRegistry4
{
    /** Flag with value 0. */
    public static final int FLAG_0 = 0;

    /** Flag with value 1. */
    public static final int FLAG_1 = 1;

    /** Flag with value 2. */
    public static final int FLAG_2 = 2;

    /** Flag with value 4. */
    public static final int FLAG_4 = 4;

    /** Flag with value 8. */
    public static final int FLAG_8 = 8;

    /** Flag with value 16. */
    public static final int FLAG_16 = 16;

    /** Flag with value 32. */
    public static final int FLAG_32 = 32;

    /** Flag with value 64. */
    public static final int FLAG_64 = 64;

    /** Flag with value 128. */
    public static final int FLAG_128 = 128;

    /** Flag with value 256. */
    public static final int FLAG_256 = 256;

    static
    {
        register(new TypeRegistration(FlagSet2.class, Integer.class));
    }

    // Private constructor to prevent instantiation
    private FlagSet2()
    {
    }
}
