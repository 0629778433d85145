/*
 * Loading the class registers a TypeCodeMap2 pairing it with Integer in TypeRegistry4; the private
 * constructor prevents instances.
 */
package com.spire.pdf.packages;

public final class IntegerConverter2 extends TypeRegistry4
{
	public static final int VALUE_ZERO = 0;
	public static final int VALUE_ONE = 1;
	
	static 
	{
		TypeRegistry4.register(new TypeCodeMap2(IntegerConverter2.class, Integer.class));
	}
	
	private IntegerConverter2() {}
}
