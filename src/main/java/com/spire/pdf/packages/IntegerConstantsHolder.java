/*
 * Declares the int constants 0, 1 and 2. Its static block registers the class against Integer with
 * TypeRegistry4 when the class loads.
 */
package com.spire.pdf.packages;

@Marker
public final class IntegerConstantsHolder extends TypeRegistry4
{
	static
	{
		register(new TypeRegistration(IntegerConstantsHolder.class, Integer.class));
	}
	public static final int KIND_TWO=2;
	public static final int KIND_ONE=1;
	public static final int KIND_ZERO=0;
}
