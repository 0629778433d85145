package com.spire.pdf.packages;

import java.util.regex.Pattern;

// The regular expression a pattern's character classes belong to: compiles a pattern's text,
// searches inputs for it, and tests a character against a range.
public class NativeContext {

    private final Pattern pattern;

    public NativeContext(String regex, int flags) {
        this.pattern = Pattern.compile(regex, flags);
    }

    /** The flags of {@link Pattern} that the expression was compiled with. */
    public int getFlags() {
        return pattern.flags();
    }

    /** Searches the input for the expression: the state of the first match, or of none. */
    public MatchState openHandle(String input) {
        return new MatchState(pattern.matcher(input));
    }

    public static Pattern compile(String regex) {
        return Pattern.compile(regex);
    }

    // whether the character lies in the range from lowest to highest, both included
    public static boolean isBetween(int lowest, int ch, int highest) {
        return lowest <= ch && ch <= highest;
    }
}
