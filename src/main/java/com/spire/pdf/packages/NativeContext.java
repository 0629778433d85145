package com.spire.pdf.packages;

import java.util.regex.Pattern;

// The regular expression a pattern's character classes belong to: compiles a pattern's text and
// tests a character against a range.
public class NativeContext {

    public static Pattern compile(String regex) {
        return Pattern.compile(regex);
    }

    // whether the character lies in the range from lowest to highest, both included
    public static boolean isBetween(int lowest, int ch, int highest) {
        return lowest <= ch && ch <= highest;
    }
}
