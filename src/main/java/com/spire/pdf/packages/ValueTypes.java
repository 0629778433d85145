/*
 * Holds named integer constants and registers this class with TypeRegistry4 when it is loaded.
 */
package com.spire.pdf.packages;

public final class ValueTypes extends TypeRegistry4 {

    public static final int VALUE_0 = 0;

    public static final int VALUE_1 = 1;

    public static final int VALUE_5 = 5;

    public static final int VALUE_7 = 7;

    public static final int VALUE_9 = 9;

    public static final int VALUE_13 = 13;

    public static final int VALUE_15 = 15;

    public static final int VALUE_16 = 16;

    public static final int VALUE_20 = 20;

    public static final int VALUE_24 = 24;

    public static final int VALUE_25 = 25;

    public static final int VALUE_29 = 29;

    public static final int VALUE_31 = 31;

    public static final int VALUE_32 = 32;

    private ValueTypes() {
        //Nicht instanziierbar
    }

    static {
        // Runs once at class load, registering an EntryTable5 built from this class and
        // Integer.class.
        register(new EntryTable5(ValueTypes.class, Integer.class));
    }

}
