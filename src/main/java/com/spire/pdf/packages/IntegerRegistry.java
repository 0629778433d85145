/*
 * Defines four integer constants and, when the class loads, registers a mapping from this class to
 * `Integer` with the base type registry. The class cannot be instantiated.
 */
package com.spire.pdf.packages;

public final class IntegerRegistry extends TypeRegistry4 {
 
	public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_THREE = 3;
    public static final int VALUE_ZERO = 0;
	
	private IntegerRegistry() {}
    
    static {
        AlphaMap aInterface = new AlphaMap(IntegerRegistry.class, Integer.class);
        register(aInterface);
    }
}
