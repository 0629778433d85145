package com.spire.pdf.packages;

import java.util.Set;
import java.util.TreeSet;

/**
 * An entry of a name table: a name and the value it stands for, and whether it is one of the
 * standard entries. As a font a PCL XL page names (PclFontCache), it also keeps the characters
 * shown with it. Also looks up the library's hidden strings, which stay hidden: each lookup
 * returns its argument as it is.
 */
public class StringLookupE {
    private final String value;
    private final String name;
    private final boolean standard;
    private final Set<Character> usedChars = new TreeSet<Character>();

    public StringLookupE(String value, String name, boolean standard) {
        this.value = value;
        this.name = name;
        this.standard = standard;
    }

    public String getName() {
        return name;
    }

    /** Notes the characters of a text shown with the font. */
    public void registerText(String text) {
        for (int i = 0; i < text.length(); i++) {
            usedChars.add(text.charAt(i));
        }
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String getString(String text) {
        return text;
    }

    public static String eQ(String text) {
        return text;
    }
}
