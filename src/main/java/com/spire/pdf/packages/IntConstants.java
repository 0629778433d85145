/*
 * Holds named int values, and registers the class against Integer in TypeRegistry4 when the class
 * is first initialized.
 */
package com.spire.pdf.packages;

public final class IntConstants {
    public static final int THREE = 3;

    public static final int TWO = 2;

    public static final int MINUS_ONE = -1;

    public static final int ZERO = 0;

    public static final int ONE = 1;

    public static final int FOUR = 4;

    /**
     * The VALUE_ constants step by four from 0 to 20; VALUE_0 and VALUE_4 equal ZERO and FOUR.
     */
    public static final int VALUE_0 = 0;

    public static final int VALUE_4 = 4;

    public static final int VALUE_8 = 8;

    public static final int VALUE_12 = 12;

    public static final int VALUE_16 = 16;

    public static final int VALUE_20 = 20;

    static {
        TypeRegistry4.register(new TypeRegistration( IntConstants.class, Integer.class));
    }
}
