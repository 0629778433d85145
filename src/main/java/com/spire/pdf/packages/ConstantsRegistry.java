/*
 * Defines three integer level constants and, when the class loads, registers a descriptor pairing
 * this class with Integer in TypeRegistry4.
 */
package com.spire.pdf.packages;

public final class ConstantsRegistry extends TypeRegistry4
{

    private ConstantsRegistry()
    {
    }

    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_ZERO = 0;
    
    static
    {
        TypeDescriptor typeDescriptor = new TypeDescriptor(ConstantsRegistry.class, Integer.class);
        TypeRegistry4.register(typeDescriptor);
    }
}
