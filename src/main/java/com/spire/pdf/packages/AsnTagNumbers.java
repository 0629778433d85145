/*
 * Gathers a fixed set of named int constants in a class that cannot be instantiated, and registers
 * the class with Integer as its value type through the inherited register call when the class is
 * initialized.
 */
package com.spire.pdf.packages;

public final class AsnTagNumbers extends TypeRegistry4 {
    public static final int TAG_0 = 0;
    public static final int TAG_1 = 1;
    public static final int TAG_2 = 2;
    public static final int TAG_3 = 3;
    public static final int TAG_4 = 4;
    public static final int TAG_9 = 9;
    public static final int TAG_10 = 10;
    public static final int TAG_11 = 11;
    public static final int TAG_12 = 12;
    public static final int TAG_13 = 13;
    public static final int TAG_14 = 14;
    public static final int TAG_15 = 15;
    public static final int TAG_17 = 17;
    public static final int TAG_18 = 18;
    public static final int TAG_19 = 19;
    public static final int TAG_20 = 20;
    public static final int TAG_21 = 21;
    public static final int TAG_22 = 22;
    public static final int TAG_23 = 23;
    public static final int TAG_24 = 24;
    public static final int TAG_255 = 255;

    private AsnTagNumbers()
    {
    }

    static {
        // Runs once, at class initialization; under Java's rules, reading these compile-time
        // constant fields alone does not initialize the class, so this runs only when something
        // else does.
        register(new TypeRegistration(AsnTagNumbers.class, Integer.class));
    }
}
