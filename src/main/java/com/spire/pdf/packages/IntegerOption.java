/*
 * Holds three int constants and, when the class initializes, registers it against Integer with
 * TypeRegistry4; the private constructor blocks outside instantiation.
 */
package com.spire.pdf.packages;

@Marker
public final class IntegerOption extends TypeRegistry4 {
	static {
		TypeRegistry4.register(new TypeRegistration(IntegerOption.class, Integer.class));
	}
	
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;

    private IntegerOption(){}

}
