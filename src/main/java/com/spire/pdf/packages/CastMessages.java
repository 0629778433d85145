package com.spire.pdf.packages;

/**
 * One entry of an error table: the error's id, the code it is reported under, and its message.
 * The static lookups return the library's hidden strings as they are: they stay hidden.
 */
public class CastMessages {
    /** The error's id, which the table is searched by. */
    public final int nestingDepth;

    public final int code;

    public final String message;

    public CastMessages(int id, int code, String message) {
        this.nestingDepth = id;
        this.code = code;
        this.message = message;
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }
}
