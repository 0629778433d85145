/*
 * Holds integer code constants and, when the class is initialised, registers an
 * ImageCompressionCodes entry for this class with Integer values in TypeRegistry4.
 */
package com.spire.pdf.packages;

public final class ProtocolCodes
        extends TypeRegistry4 {

    /**
     * The private constructor leaves the static members as the only way to use the class.
     */
    private ProtocolCodes() {
    }
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_32766 = 32766;
    public static final int CODE_32771 = 32771;
    public static final int CODE_32773 = 32773;
    public static final int CODE_32809 = 32809;
    public static final int CODE_32895 = 32895;
    public static final int CODE_32896 = 32896;
    public static final int CODE_32897 = 32897;
    public static final int CODE_32898 = 32898;
    public static final int CODE_32908 = 32908;
    public static final int CODE_32909 = 32909;
    public static final int CODE_32946 = 32946;
    public static final int CODE_32947 = 32947;
    public static final int CODE_34661 = 34661;
    public static final int CODE_34676 = 34676;
    public static final int CODE_34677 = 34677;
    public static final int CODE_34712 = 34712;

    static {
        // Runs once, at class initialisation; reading a CODE_ constant alone does not trigger it,
        // because Java inlines compile-time constant fields.
        TypeRegistry4.register(new ImageCompressionCodes(
                ProtocolCodes.class, Integer.class));
    }
}
