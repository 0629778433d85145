package com.spire.pdf.packages;

/**
 * Integer constants registered with the type registry.
 */
public final class PropertyKinds extends TypeRegistry4
{
    public static final int KIND_ZERO = 0;

    public static final int KIND_ONE = 1;

    public static final int KIND_TWO = 2;

    public static final int KIND_THREE = 3;

    /**
     * Registers this type.
     */
    static
    {
        TypeRegistry4.register(new TypeRegistration(PropertyKinds.class, Integer.class));
    }

    /**
     * Private constructor to prevent instantiation.
     */
    private PropertyKinds()
    {
    }
}
