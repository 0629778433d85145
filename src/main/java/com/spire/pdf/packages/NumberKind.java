/*
 * Integer constants NONE through FOURTH, 0 to 4, registered with an EnumNameMap when the class
 * loads; no instances can be made.
 */
package com.spire.pdf.packages;

public final class NumberKind extends TypeRegistry4{
	private NumberKind() {
	}
    public static final int NONE = 0;
    public static final int FIRST = 1;
    public static final int SECOND = 2;
    public static final int THIRD = 3;
    public static final int FOURTH = 4;

    static {
        register(new EnumNameMap(NumberKind.class, Integer.class));
    }
}
