/*
 * Non-instantiable holder of the int constants 0, 1 and 2; its static initializer registers the
 * class with TypeRegistry4, paired with Integer, on first load.
 */
package com.spire.pdf.packages;

public final class ObjectTypes extends TypeRegistry4
{
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    static {
        TypeRegistry4.register(new TypeRegistration(ObjectTypes.class, Integer.class));
    }

    private ObjectTypes()
    {
    }
}
