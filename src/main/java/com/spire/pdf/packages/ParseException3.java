package com.spire.pdf.packages;

/**
 * An error that ends a secure exchange, carrying the alert code sent for it (47 an illegal
 * parameter, 80 an internal error).
 */
public class ParseException3 extends RuntimeException {

    public ParseException3(short alertDescription) {
        super("alert " + alertDescription);
    }

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decodeString(String value) {
        return value;
    }
}
