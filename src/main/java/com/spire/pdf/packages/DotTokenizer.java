/*
 * Splits a string at dots, returning one segment per call, with position -1 marking that the last
 * segment has already been returned.
 */
package com.spire.pdf.packages;

public class DotTokenizer {
    private String text;
    private int position;

    public DotTokenizer(String text) {
        this.text = text;
        this.position = 0;
    }

    /**
     * For "a.b" the calls return "a", then "b", then null; a trailing dot yields an empty final
     * segment, and a null text fails on the first call.
     */
    public String nextSegment()
    {
        String result;
        if (position == -1) {
            result = null;
        } else {
            int index = text.indexOf('.', position);
            if (index == -1) {
                result = text.substring(position);
                position = -1;
            } else {
                result = text.substring(position, index);
                position = index + 1;
            }
        }
        return result;
    }

    public boolean hasMore() {
        return position != -1;
    }
}
