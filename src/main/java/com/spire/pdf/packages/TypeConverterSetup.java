/*
 * Loading this class registers a constant map between this class and Integer.
 */
package com.spire.pdf.packages;

public final class TypeConverterSetup
{
	public final static int ENABLED = 1;
	public final static int DISABLED = 0;

	static
	{
		TypeRegistry4.register(new ConstantTypeMap(TypeConverterSetup.class, Integer.class));
	}
}
