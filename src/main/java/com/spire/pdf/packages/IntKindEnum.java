/*
 * Uninstantiable holder of three int kind constants, registered with TypeRegistry4 at class load
 * as Integer-backed.
 */
package com.spire.pdf.packages;

public final class IntKindEnum extends TypeRegistry4
{
	public static final int KIND_ZERO = 0;
	public static final int KIND_ONE = 1;
	public static final int KIND_TWO = 2;

	static
	{
	    register(new TypeRegistration(IntKindEnum.class, Integer.class));
	}
	private IntKindEnum()
	{
	}
}
