package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/**
 * The groups of a regular-expression match, by number: group 0 is the whole match, then one
 * for each capturing group of the expression. Also holds the way back to hidden strings. They
 * stay hidden: each such method hands back the text it is given, as it is.
 */
public class GroupList {
    private final RegexGroup[] groups;
    private final String pattern;

    /** The groups of the match; the patterns of its top-level groups are kept by the match. */
    public GroupList(RegexPattern match, List<String> patterns) {
        MatchState state = RegexPattern.getHandle(match);
        // the named groups are looked up in the expression the match was searched with
        this.pattern = state != null ? state.getExpression() : patterns != null && patterns.size() > 0 ? patterns.get(0) : "";
        int count = state == null ? 1 : Math.max(1, state.groups.length / 2);
        this.groups = new RegexGroup[count];
        String text = match.getValue();
        int matchStart = match.getStart();
        for (int i = 0; i < count; i++) {
            int start = state == null ? -1 : state.groups[2 * i];
            int end = state == null ? -1 : state.groups[2 * i + 1];
            boolean inMatch = match.isSuccess() && start >= matchStart && end >= start
                    && end - matchStart <= text.length();
            this.groups[i] = inMatch
                    ? new RegexGroup(true, text.substring(start - matchStart, end - matchStart), start)
                    : new RegexGroup(false, "", 0);
        }
    }

    /** The number of groups, the whole match included. */
    public int size() {
        return this.groups.length;
    }

    /** The group of the given number; an unmatched empty group past the last one. */
    public RegexGroup get(int index) {
        return index >= 0 && index < this.groups.length ? this.groups[index] : new RegexGroup(false, "", 0);
    }

    /**
     * The group that the expression names so, as (?<name>...); an unmatched empty group where it
     * names none.
     */
    public RegexGroup optional(String name) {
        return get(groupNumber(name));
    }

    /** The number of the named group, counting capturing groups by their opening parenthesis; -1 if none. */
    private int groupNumber(String name) {
        int number = 0;
        boolean inClass = false;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c == '\\') {
                i++;
            } else if (inClass) {
                inClass = c != ']';
            } else if (c == '[') {
                inClass = true;
            } else if (c == '(') {
                if (i + 1 < pattern.length() && pattern.charAt(i + 1) == '?') {
                    if (pattern.startsWith("?<", i + 1) && !pattern.startsWith("?<=", i + 1)
                            && !pattern.startsWith("?<!", i + 1)) {
                        number++;
                        int end = pattern.indexOf('>', i + 3);
                        if (end > 0 && pattern.substring(i + 3, end).equals(name)) {
                            return number;
                        }
                    }
                } else {
                    number++;
                }
            }
        }
        return -1;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String unscramble(String value) {
        return value;
    }
}
