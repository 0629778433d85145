/*
 * Holds the int constants 0 to 8 in a class that cannot be instantiated, and registers the class
 * with TypeRegistry4 as bound to Integer when the class is initialized.
 */
package com.spire.pdf.packages;

public final class IntegerTypeTags extends TypeRegistry4 {
    static {
        TypeRegistry4.register(new TypeBinding2(IntegerTypeTags.class, Integer.class));
    }

    private IntegerTypeTags() {
    }

    public static final int VALUE_4 = 4;
    public static final int VALUE_8 = 8;
    public static final int VALUE_5 = 5;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_7 = 7;
    public static final int VALUE_3 = 3;
    public static final int VALUE_0 = 0;
    public static final int VALUE_6 = 6;
}
