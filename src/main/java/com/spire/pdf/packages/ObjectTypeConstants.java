/*
 * Integer type codes registered with TypeRegistry4 through a GpsTagTable when the class
 * initializes. Because the fields are compile-time constants, code that only reads them has the
 * values inlined and does not trigger that registration.
 */
package com.spire.pdf.packages;

public final class ObjectTypeConstants extends TypeRegistry4 {
    static {
        TypeRegistry4.register(new GpsTagTable(ObjectTypeConstants.class, Integer.class));
    }
    public static final int TYPE_CODE_21 = 21;
    public static final int TYPE_CODE_35 = 35;
    public static final int TYPE_CODE_43 = 43;
    public static final int TYPE_CODE_0 = 0;
    public static final int TYPE_CODE_5 = 5;
    public static final int TYPE_CODE_13 = 13;
    public static final int TYPE_CODE_8 = 8;
    public static final int TYPE_CODE_17 = 17;
    public static final int TYPE_CODE_11 = 11;
    public static final int TYPE_CODE_2 = 2;
    public static final int TYPE_CODE_7 = 7;
    public static final int TYPE_CODE_37 = 37;
    public static final int TYPE_CODE_16 = 16;
    public static final int TYPE_CODE_9 = 9;
    public static final int TYPE_CODE_32 = 32;
    public static final int TYPE_CODE_33 = 33;
    public static final int TYPE_CODE_39 = 39;
    public static final int TYPE_CODE_34 = 34;
    public static final int TYPE_CODE_28 = 28;
    public static final int TYPE_CODE_26 = 26;
    public static final int TYPE_CODE_6 = 6;
    public static final int TYPE_CODE_38 = 38;
    /**
     * TYPE_CODE_5_ALT holds the same value as TYPE_CODE_5, so comparisons on the number cannot
     * tell the two names apart.
     */
    public static final int TYPE_CODE_5_ALT = 5;
    private ObjectTypeConstants() { }
}
