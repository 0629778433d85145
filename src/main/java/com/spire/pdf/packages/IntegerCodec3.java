/*
 * Registers this class against Integer in TypeRegistry4 when the class loads, and holds kind
 * constants 0 to 2; the private constructor prevents instances.
 */
package com.spire.pdf.packages;

public final class IntegerCodec3 extends TypeRegistry4
{
	static
	{
		TypeRegistry4.register(new TypeIdTable2(IntegerCodec3.class, Integer.class));
	}
	public static final int KIND_NONE = 0;
	public static final int KIND_RAW = 1;
	public static final int KIND_CODED = 2;
	
	private IntegerCodec3(){}
}
