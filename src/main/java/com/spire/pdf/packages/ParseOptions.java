/*
 * Holds integer option constants, of which FLAG_THREE equals FLAG_ONE | FLAG_TWO. When the class
 * is initialised it registers a FlagMap2 tying this class to Integer, and it cannot be
 * instantiated.
 */
package com.spire.pdf.packages;

@TypeTag2
public final class ParseOptions extends TypeRegistry4 {


    public static final int FLAG_THIRTY_TWO = 32;
    public static final int FLAG_SIXTY_FOUR = 64;
    public static final int FLAG_TWO = 2;
    public static final int FLAG_THREE = 3;
    public static final int FLAG_ONE = 1;

    private ParseOptions() {
    }

    static {
        TypeRegistry4.register(new FlagMap2(ParseOptions.class, Integer.class));
    }
}
