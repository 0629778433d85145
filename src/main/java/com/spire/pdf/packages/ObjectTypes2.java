/*
 * Holds integer type codes 0 through 5 and, when the class is first initialised, registers itself
 * with TypeRegistry4 as a registry of Integer constants; it cannot be instantiated.
 */
package com.spire.pdf.packages;

public final class ObjectTypes2 extends TypeRegistry4
{
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;
    public static final int TYPE_FOURTH = 4;
    public static final int TYPE_FIFTH = 5;
    public static final int TYPE_NONE = 0;

    static
    {
        TypeRegistry4.register(new TypeRegistration(ObjectTypes2.class, java.lang.Integer.class));
    }

    private ObjectTypes2()
    {
        // No creation
    }
}
