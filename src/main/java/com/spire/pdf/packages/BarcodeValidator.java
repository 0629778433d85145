package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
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

    /** The pattern, as it was given. */
    @Override
    public String toString() {
        return pattern.pattern();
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

    public boolean matchesName(String input) {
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

    /** The first match in the text (one that did not succeed where there is none). */
    public RegexPattern match(String input) {
        return matchFrom(input, 0);
    }

    public RegexPattern validate(String input) {
        return match(input);
    }

    public RegexPattern parseInput(String input) {
        return match(input);
    }

    /** Every match in the text, in order; after an empty match the search goes on one character further. */
    public ObjectList2 decodeAll(String input) {
        List<RegexPattern> matches = new ArrayList<RegexPattern>();
        int start = 0;
        while (start <= input.length()) {
            RegexPattern found = matchFrom(input, start);
            if (!found.isSuccess()) {
                break;
            }
            matches.add(found);
            int end = found.getStart() + found.getLength();
            start = end > found.getStart() ? end : end + 1;
        }
        return new ObjectList2(matches);
    }

    /** Every match in the text, in order, to walk through. */
    public List<RegexPattern> matchAll(String input) {
        ObjectList2 found = decodeAll(input);
        List<RegexPattern> matches = new ArrayList<RegexPattern>();
        for (int i = 0; i < found.size(); i++) {
            matches.add(found.get(i));
        }
        return matches;
    }

    public ObjectList2 decode(String input) {
        return decodeAll(input);
    }

    /** The pieces of the text that the expression matches, one match each (empty ones included). */
    public ObjectList2 splitWords(String input) {
        return decodeAll(input);
    }

    /** The first match of the expression in the text. */
    public static RegexPattern compile(String input, String pattern) {
        return new BarcodeValidator(pattern).match(input);
    }

    /** Every match of the expression, compiled with the options, in the text. */
    public static List<RegexPattern> findAll(String input, String pattern, int options) {
        ObjectList2 found = new BarcodeValidator(pattern, options).decodeAll(input);
        List<RegexPattern> matches = new ArrayList<RegexPattern>();
        for (int i = 0; i < found.size(); i++) {
            matches.add(found.get(i));
        }
        return matches;
    }

    /** The first match at or after the start (one that did not succeed where there is none). */
    public RegexPattern matchAt(String input, int start) {
        return matchFrom(input, start);
    }

    /** The first match at or after the start that ends within the given length of text from it. */
    public RegexPattern matchAtLimited(String input, int start, int length) {
        Matcher matcher = pattern.matcher(input);
        matcher.useTransparentBounds(true).useAnchoringBounds(false).region(start, Math.min(input.length(), start + length));
        return RegexPattern.wrap(new MatchState(matcher));
    }

    /** The first match in the text, as {@link #match(String)}. */
    public RegexPattern compile(String input) {
        return match(input);
    }

    /** The first match at or after the start; the text before it stays visible to look-behinds and anchors. */
    private RegexPattern matchFrom(String input, int start) {
        Matcher matcher = pattern.matcher(input);
        matcher.useTransparentBounds(true).useAnchoringBounds(false).region(start, input.length());
        return RegexPattern.wrap(new MatchState(matcher));
    }
}
