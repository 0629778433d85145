/*
 * Holds three length constants and cannot be instantiated. When the class initializes, it
 * registers itself with TypeRegistry4 mapped to Integer.
 */
package com.spire.pdf.packages;

public final class ShortTypeInfo extends TypeRegistry4
{
	public static final int MIN_LENGTH = 3;
	public static final int MEDIUM_LENGTH = 2;
	public static final int SHORT_LENGTH = 1;

	private ShortTypeInfo()
	{
	}

	static
	{
		//注册类型
		TypeRegistry4.register(new TypeRegistration(ShortTypeInfo.class,Integer.class));
	}
	
}
