/*
 * Holds two int flag constants; its static block registers the class paired with Integer.
 */
package com.spire.pdf.packages;

@Marker
public final class Flags4 extends
    TypeRegistry4
{
    private Flags4()
    {
    }

    static
    {
        register(new TypeRegistration(Flags4.class,
            Integer.class));
    }


    public static final int FLAG_0 = 0;

    public static final int FLAG_1 = 1;
}
