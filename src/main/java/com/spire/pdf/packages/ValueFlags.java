package com.spire.pdf.packages;

public final class ValueFlags {
	
	/**
	 * -  The Constant ZERO.
	 */
	public static final int ZERO = 0;
	
	/**
	 * -  The Constant ONE.
	 */
	public static final int ONE = 1;
	
	/**
	 * -  The Constant TWO.
	 */
	public static final int TWO = 2;
	
	/**
	 * -  The Constant THREE.
	 */
	public static final int THREE = 3;
	
	/**
	 * -  The Constant FOUR.
	 */
	public static final int FOUR = 4;
	
	/**
	 * -  The Constant FIVE.
	 */
	public static final int FIVE = 5;
	
	static {
		TypeRegistry4.register(new ClassPairRegistry(ValueFlags.class, Integer.class));
	}
}
