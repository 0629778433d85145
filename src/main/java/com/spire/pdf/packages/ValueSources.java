package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/** Reads the arguments of a function value of a style sheet (such as rect(1px, 2px, 3px, 4px)). */
public final class ValueSources {
    private ValueSources() {
    }

    /**
     * The values of the function's arguments: the text between its brackets (all of it where it
     * has none), parted where the flags say (white space, commas); empty parts give no value.
     */
    public static ValueIterator create(String text, TokenFlags flags) {
        int open = text.indexOf('(');
        int close = text.lastIndexOf(')');
        int start = open >= 0 ? open + 1 : 0;
        int end = close > start ? close : text.length();
        boolean bySpace = flags.has(TokenFlags.FLAG_FIRST);
        boolean byComma = flags.has(TokenFlags.FLAG_SECOND);
        List<ValueData> values = new ArrayList<ValueData>();
        int partStart = start;
        for (int i = start; i <= end; i++) {
            boolean parts = i == end;
            if (!parts) {
                char c = text.charAt(i);
                parts = bySpace && Character.isWhitespace(c) || byComma && c == ',';
            }
            if (parts) {
                if (i > partStart) {
                    values.add(new ValueData(text.substring(partStart, i), partStart));
                }
                partStart = i + 1;
            }
        }
        return new ValueIterator(values);
    }
}
