/*
 * Holds the integer codes NONE, ENABLED and EXTENDED. When the class loads, it registers itself
 * with TypeRegistry4 as mapped to Integer.
 */
package com.spire.pdf.packages;

public final class ValueKinds2
{
  public static final int EXTENDED = 2;
  public static final int ENABLED = 1;
  public static final int NONE = 0;
  
	static
	{
		TypeRegistry4.register(new CodeTypeMap(ValueKinds2.class, Integer.class));
	}
}
