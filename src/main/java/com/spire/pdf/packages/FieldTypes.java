/*
 * Defines eight integer kind codes, 0 through 7, in a class that cannot be instantiated; on class
 * load a static block registers it with TypeRegistry4, paired with Integer.
 */
package com.spire.pdf.packages;

/**
 * 字段类型常量，以整数类型注册。
 */
public final class FieldTypes extends TypeRegistry4 {

	static {
		TypeRegistration intHandler1 = new TypeRegistration(FieldTypes.class, Integer.class);
		TypeRegistry4.register(intHandler1);

	}

	public static final int KIND_THREE = 3;

	public static final int KIND_SEVEN = 7;

	public static final int KIND_FOUR = 4;

	public static final int KIND_FIVE = 5;

	public static final int KIND_ZERO = 0;

	public static final int KIND_ONE = 1;

	public static final int KIND_SIX = 6;

	public static final int KIND_TWO = 2;

	private FieldTypes() {
	}
}
