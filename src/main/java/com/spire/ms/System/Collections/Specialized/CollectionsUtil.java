package com.spire.ms.System.Collections.Specialized;

/**
 * Holds the way back to this part's hidden strings. They stay hidden: each
 * method hands back the text it is given, as it is.
 */
public final class CollectionsUtil {

    private CollectionsUtil() {
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String eQ(String value) {
        return value;
    }
}
