package com.spire.pdf.packages;

/**
 * A font record's tag. It also holds the way back to hidden strings. They stay
 * hidden: each method hands back the text it is given, as it is.
 */
public class FontFileHeader {
    /** The four-letter tag of a font record (a script, feature or table). */
    private final String tag;

    public FontFileHeader(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return tag;
    }

    public static String create(String value) {
        return value;
    }

    public static String parseTag(String value) {
        return value;
    }
}
