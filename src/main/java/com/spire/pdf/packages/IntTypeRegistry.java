package com.spire.pdf.packages;

/**
 * Registry of integer values, registered for the Integer type.
 */
public final class IntTypeRegistry extends TypeRegistry4
{
    public static final int NONE = 0;

    public static final int FIRST_BLOCK = 9216;

    public static final int SECOND_BLOCK = 41984;

    public static final int THIRD_BLOCK = 43522;

    static
    {
        register(new TypeRegistration(IntTypeRegistry.class, Integer.class));
    }

    private IntTypeRegistry()
    {

    }
}
