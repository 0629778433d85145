/*
 * Integer level constants 0 to 4, with the class registered against Integer when it is first
 * initialized.
 */
package com.spire.pdf.packages;

public final class LevelRegistry
{
    public static final int LEVEL_0 = 0;
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;

    static
    {
        TypeRegistry4.register(new TypeRegistration(LevelRegistry.class, Integer.class));
    }
}
