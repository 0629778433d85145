/*
 * Defines three integer mode constants and, when the class is first loaded, registers it with
 * TypeRegistry4 through a ColorSpaceMap over Integer.
 */
package com.spire.pdf.packages;

public final class ModeConstants4
{

    public static final int MODE_TWO = 2;

    public static final int MODE_ONE = 1;

    public static final int MODE_ZERO = 0;

    static 
    {
        TypeRegistry4.register(new ColorSpaceMap(ModeConstants4.class, Integer.class));
    }

}
