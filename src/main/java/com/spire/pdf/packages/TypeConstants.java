/*
 * Defines five int kind codes, 0 to 4; loading the class registers it together with Integer.class
 * through TypeRegistry4.
 */
package com.spire.pdf.packages;

public final class TypeConstants {
    public static final int KIND_NONE = 0;
    public static final int KIND_FIRST = 1;
    public static final int KIND_SECOND = 2;
    public static final int KIND_THIRD = 3;
    public static final int KIND_FOURTH =4;

    static{
        TypeRegistry4.register(new TypeRegistry6(TypeConstants.class,Integer.class));
    }
}
