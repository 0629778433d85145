/*
 * Holds the integer line-style constants 0 to 4. When the class loads, it registers a
 * ConstantTable built from this class and Integer.class with TypeRegistry4.
 */
package com.spire.pdf.packages;

public final class IntegerLineStyle extends TypeRegistry4 {

    public static final int NONE = 0;
    public static final int SOLID = 1;
    public static final int DASHED = 2;
    public static final int DOTTED = 3;
    public static final int DOUBLE = 4;


    static {
        TypeRegistry4.register(new ConstantTable(IntegerLineStyle.class,
                Integer.class));
    }

    // Hide constructor
    private IntegerLineStyle() {
    }
}
