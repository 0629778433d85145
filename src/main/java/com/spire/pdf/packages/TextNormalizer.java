/*
 * Rewrites text in three passes over one buffer: each character is replaced by a mapped or
 * fallback form, characters with non-zero priority are reordered by priority, and each following
 * character is then combined with the last zero-priority character where a composition exists.
 * Empty or null input gives an empty string.
 */
package com.spire.pdf.packages;

public class TextNormalizer
{
    private static StringBuilder mapCharacters(final StringBuilder sb) {
        // Results go into a new builder because a replacement form may not match the length of the
        // character it replaces.
        final StringBuilder sb2 = new StringBuilder();
        int i = 0;
        int n = 0;
        while (i < sb.length()) {
            final char char1 = sb.charAt(n);
            if (CharacterTables.hasMapping(char1)) {
                StrBuilder.appendIfNotNull(sb2, CharacterTables.getMappedForm(char1));
            }
            else {
                StrBuilder.appendIfNotNull(sb2, CharacterTables.getFallbackForm(char1));
            }
            i = (n = n + 1);
        }
        return sb2;
    }
    
    // Moves characters with a non-zero priority backwards past characters of higher priority until stable.
    private static StringBuilder sortByPriority(final StringBuilder sb) {
        boolean b = false;
        while (!b) {
            b = true;
            // Reads index 0 without a length check, so it needs a non-empty buffer; normalize
            // skips this pass for empty input.
            int n = CharacterTables.getPriority(sb.charAt(0));
            int i = 0;
            int n2 = 0;
            while (i < sb.length() - 1) {
                final int priority = CharacterTables.getPriority(sb.charAt(n2 + 1));
                if (priority == 0 || n <= priority) {
                    n = priority;
                }
                else {
                    int j = n2 + 1;
                    int n3 = n2 + 1;
                    // A character never moves past one of priority 0, whose priority is never
                    // greater: priorities 0, 230, 220 become 0, 220, 230, and the outer loop
                    // repeats until a pass makes no swap.
                    while (j > 0 && CharacterTables.getPriority(sb.charAt(n3 - 1)) > priority) {
                        final char char1 = sb.charAt(n3);
                        sb.setCharAt(n3, sb.charAt(n3 - 1));
                        j = n3 - 1;
                        sb.setCharAt(n3 - 1, char1);
                        n3 = j;
                        b = false;
                    }
                }
                i = ++n2;
            }
        }
        return sb;
    }
    
    // Composes each following character with the last starter where a composition exists.
    private static StringBuilder mergeCharacters(final StringBuilder sb) {
        int i = 0;
        int n = 0;
        int starter = 0;
        int previous = 0;
        while (i < sb.length()) {
            int n2 = CharacterTables.getPriority(sb.charAt(n));
            boolean merged = false;
            // A character may combine only when the one before it has priority 0 or a lower
            // priority than its own; otherwise it is blocked from the starter.
            if (n > 0 && (previous == 0 || previous < n2)) {
                final char char1 = sb.charAt(starter);
                final char char2 = sb.charAt(n);
                int composePair = CharacterTables.composePair(char1, char2);
                if (composePair == -1) {
                    // The fallback table is tried only when the main pair lookup returns -1.
                    composePair = CharacterTables.composeFallback(char1, char2);
                }
                if (composePair != -1) {
                    sb.setCharAt(starter, (char)composePair);
                    // After the merged character is deleted the index steps back one, so the
                    // character that moved into its place is checked next; with starter at 0 and a
                    // merge at 1, n becomes 0 and then 1 again.
                    final int n3 = n - 1;
                    sb.delete(n, n + 1);
                    if (n3 != starter) {
                        n2 = CharacterTables.getPriority(sb.charAt(n3 - 1));
                    }
                    else {
                        n2 = 0;
                    }
                    n = n3;
                    merged = true;
                }
            }
            if (!merged && n2 == 0) {
                // Only a zero-priority character that did not merge becomes the new starter.
                starter = n;
            }
            i = ++n;
            previous = n2;
        }
        return sb;
    }
    
    public static String normalize(final String s) {
        String string;
        // Null and the empty string both give an empty string.
        if (s == null || s.length() == 0) {
            string = "";
        }
        else {
            final StringBuilder sb = new StringBuilder(s);
            string = mergeCharacters(sortByPriority(mapCharacters(sb))).toString();
        }
        return string;
    }
}
