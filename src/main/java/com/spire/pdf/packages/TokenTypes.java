/*
 * Holds sixteen int constants whose names carry their values, plus a final TokenReader field. The
 * only constructor is private, so instances can be created only from inside this class.
 */
package com.spire.pdf.packages;

public final class TokenTypes {

    public static final int TOKEN_0 = 0;

    public static final int TOKEN_4 = 4;

    public static final int TOKEN_8 = 8;

    public static final int TOKEN_10 = 10;

    public static final int TOKEN_12 = 12;

    public static final int TOKEN_14 = 14;

    public static final int TOKEN_15 = 15;

    public static final int TOKEN_16 = 16;

    public static final int TOKEN_18 = 18;

    public static final int TOKEN_20 = 20;

    public static final int TOKEN_36 = 36;

    public static final int TOKEN_44 = 44;

    public static final int TOKEN_50 = 50;

    public static final int TOKEN_51 = 51;

    public static final int TOKEN_52 = 52;

    public static final int TOKEN_53 = 53;

    /**
     * The reader passed here is stored in the public final field and can never be replaced
     * afterwards.
     */
    private TokenTypes(TokenReader reader) {
        this.reader = reader;
    }

    public final TokenReader reader;
}
