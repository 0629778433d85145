/*
 * Named int constants from 0 to 30, with 25 absent and some values under several names: 20 under
 * four, 16 under three, and 1 and 30 under two each. A static initializer registers the class
 * against Integer with TypeRegistry4 when the class loads.
 */
package com.spire.pdf.packages;

public final class IntegerConstants {
    public static final int VALUE_27 = 27;
    public static final int VALUE_16_A = 16;
    public static final int VALUE_9 = 9;
    public static final int VALUE_8 = 8;
    public static final int VALUE_11 = 11;
    public static final int VALUE_3 = 3;
    public static final int VALUE_14 = 14;
    public static final int VALUE_28 = 28;
    public static final int VALUE_0 = 0;
    public static final int VALUE_22 = 22;
    public static final int VALUE_29 = 29;
    public static final int VALUE_17 = 17;
    public static final int VALUE_7 = 7;
    public static final int VALUE_30_B = 30;
    public static final int VALUE_2 = 2;
    public static final int VALUE_5 = 5;
    public static final int VALUE_6 = 6;
    public static final int VALUE_26 = 26;
    public static final int VALUE_24 = 24;
    public static final int VALUE_23 = 23;
    public static final int VALUE_19 = 19;
    public static final int VALUE_10 = 10;
    public static final int VALUE_1_A = 1;
    public static final int VALUE_4 = 4;
    public static final int VALUE_21 = 21;
    public static final int VALUE_13 = 13;
    public static final int VALUE_30_A = 30;
    public static final int VALUE_1_B = 1;
    public static final int VALUE_20_A = 20;
    public static final int VALUE_18 = 18;
    public static final int VALUE_12 = 12;
    public static final int VALUE_16_B = 16;
    public static final int VALUE_20_B = 20;
    public static final int VALUE_15 = 15;
    public static final int VALUE_20_C = 20;
    public static final int VALUE_20_D = 20;
    public static final int VALUE_16_C = 16;

    static {
        // Runs once, when the class is initialized. Reading one of these compile-time constants
        // from other code does not trigger it, because Java inlines such constants at the use
        // site.
        TypeRegistry4.register(new TypeRegistration(IntegerConstants.class, Integer.class));
    }
}
