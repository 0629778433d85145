package com.spire.pdf.packages;

import java.util.Locale;

/**
 * The name an HTML attribute is written under. It also holds the way back to this part's
 * hidden strings; they stay hidden: each decode method hands back the text it is given, as it is.
 */
public final class AttributeNames {

    private final HtmlAttribute attribute;

    public AttributeNames(HtmlAttribute attribute) {
        this.attribute = attribute;
    }

    /** The attribute's name as HTML writes it: its constant's name in lower case. */
    public String getName() {
        return attribute.name().toLowerCase(Locale.ROOT);
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
