/*
 * Defines int codes 0 to 10 and 16 to 22, and when the class is first loaded registers it with an
 * ObjectIdMap against Integer. The private constructor keeps it from being instantiated.
 */
package com.spire.pdf.packages;

/**
 * Integer types.
 */
public final class IntegerTypes2 extends TypeRegistry4 {
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int TYPE_10 = 10;
    /**
     * TYPE_16_A and TYPE_16_B share the value 16, so comparing values cannot tell them apart; no
     * codes 11 to 15 exist.
     */
    public static final int TYPE_16_A = 16;
    public static final int TYPE_16_B = 16;
    public static final int TYPE_17 = 17;
    public static final int TYPE_18 = 18;
    public static final int TYPE_19 = 19;
    public static final int TYPE_20 = 20;
    public static final int TYPE_21 = 21;
    public static final int TYPE_22 = 22;

    static {
        register(new ObjectIdMap(IntegerTypes2.class, Integer.class));
    }

    private IntegerTypes2() {
    }
}
