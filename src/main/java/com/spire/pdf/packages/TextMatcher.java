package com.spire.pdf.packages;

import java.util.regex.Pattern;

/**
 * Tells whether a regular expression matches anywhere in a text, as the page's text extraction
 * asks of the character after a marker.
 */
public final class TextMatcher {
    private TextMatcher() {
    }

    public static boolean matches(String input, String pattern) {
        return Pattern.compile(pattern).matcher(input).find();
    }
}
