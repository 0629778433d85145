/*
 * Holds two length constants. When the class initializes, it registers itself with TypeRegistry4
 * against Integer.
 */
package com.spire.pdf.packages;

public final class UnsignedIntTypeInfo extends	TypeRegistry4
{
    public static final int MASK_LENGTH = 15;
    public static final int SMALL_LENGTH = 8;

	private  UnsignedIntTypeInfo() {}

    static
    {
		TypeRegistry4.register(new TypeRegistration(UnsignedIntTypeInfo.class, Integer.class));
	}

}
