/*
 * Defines five int constants, 0 to 4, registered with TypeRegistry4 against Integer when the class
 * initialises; the private constructor blocks instances.
 */
package com.spire.pdf.packages;

public final class ModeConstants2 extends TypeRegistry4 {
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO  = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;

    static {
        register(new TypeRegistration(ModeConstants2.class, Integer.class));


    }
    private ModeConstants2() {
    }
}
