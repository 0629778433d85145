package com.spire.pdf.packages;

import java.util.regex.Pattern;

/**
 * A regular expression compiled once and applied to texts: whether a text holds a
 * match, and the text with every match replaced. The options are the flags of
 * {@link Pattern} (66 is case-insensitive, Unicode-aware).
 */
public class BarcodeValidator {
    private final Pattern pattern;

    public BarcodeValidator(String pattern) {
        this(pattern, 0);
    }

    public BarcodeValidator(String pattern, int options) {
        this.pattern = Pattern.compile(pattern, options);
    }

    /** Whether the text holds a match. */
    public boolean matches(String input) {
        return pattern.matcher(input).find();
    }

    public boolean canDecode(String input) {
        return matches(input);
    }

    public boolean isValid(String input) {
        return matches(input);
    }

    /** Whether the text starts with a match. */
    public boolean matchesPrefix(String input) {
        return pattern.matcher(input).lookingAt();
    }

    /** The text with every match replaced by the replacement ($n stands for group n). */
    public String replace(String input, String replacement) {
        return pattern.matcher(input).replaceAll(replacement);
    }

    public String replaceText(String input, String replacement) {
        return replace(input, replacement);
    }

    public String transform(String input, String replacement) {
        return replace(input, replacement);
    }

    public String encodeWith(String input, String replacement) {
        return replace(input, replacement);
    }

    public static boolean isMatch(String input, String pattern) {
        return new BarcodeValidator(pattern).matches(input);
    }

    public static boolean matchesPattern(String input, String pattern, int options) {
        return new BarcodeValidator(pattern, options).matches(input);
    }

    /** Whether the text holds a match of the pattern: the pattern of the characters allowed. */
    public static boolean isHexChars(String input, String pattern) {
        return isMatch(input, pattern);
    }
}
