/*
 * Integer constants for none, partial and all, registered with TypeRegistry4 against Integer when
 * the class loads.
 */
package com.spire.pdf.packages;

public final class ValueKind4 extends TypeRegistry4{
	private ValueKind4(){
	}
	public static final int TYPE_NONE = 0;
	public static final int TYPE_PARTIAL = 1;
	public static final int TYPE_ALL = 2;
	
	static {
		TypeRegistry4.register(new SmallTypeMap( 
				ValueKind4.class, 
				Integer.class));
	} 
}
