package com.spire.pdf.packages;

public final class LevelConstants extends TypeRegistry4
{
	public static final int LEVEL_HIGH = 2;
	public static final int LEVEL_MEDIUM = 1;
	public static final int LEVEL_LOW = 0;
	
	private LevelConstants ()
	{
	}
	
	static
	{
		TypeRegistry4.register( new KeyedValueMap( LevelConstants.class, Integer.class ) );
	}
}
