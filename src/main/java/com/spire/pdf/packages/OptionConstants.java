/*
 * Declares three int constants and, when the class is first initialized, registers it with
 * TypeRegistry4 as Integer-valued.
 */
package com.spire.pdf.packages;

public final class OptionConstants extends TypeRegistry4 {

    public static final int OPTION_ZERO = 0;
    public static final int OPTION_ONE = 1;
    public static final int OPTION_TWO = 2;

    private OptionConstants() {
    }

    static {
        register(new TypeRegistration(OptionConstants.class, Integer.class));
    }
}
