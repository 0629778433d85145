/*
 * Holder of three int tag constants that cannot be instantiated; it registers with TypeRegistry4
 * under Integer when the class is first initialized.
 */
package com.spire.pdf.packages;

public final class TagConstants4 extends TypeRegistry4
{
	static
	{
		TypeRegistry4.register(new TypeRegistration(TagConstants4.class, Integer.class));
	}

	private TagConstants4()
	{
	}

	public static final int TAG_ZERO    = 0x0000;
	public static final int TAG_ONE     = 0x8003;
	public static final int TAG_TWO     = 0x8004;
}
