/*
 * Holds integer constants in a class that cannot be instantiated; loading the class registers it
 * with Integer through TypeRegistry4.
 */
package com.spire.pdf.packages;

public final class PdfConstants4 extends TypeRegistry4 {
	public static final int ZERO = 0;
	public static final int TYPE_SEVENTEEN = 17;
	public static final int TYPE_FORTY_ONE = 41;
	public static final int SIX = 6;
	public static final int MAX_UNSIGNED_SHORT = 65535;
	
	private PdfConstants4() {
	}
	
	static {
		register(new TypeRegistration(PdfConstants4.class, Integer.class));
	}
}
