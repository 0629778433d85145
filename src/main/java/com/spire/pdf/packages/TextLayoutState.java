package com.spire.pdf.packages;

import java.text.AttributedCharacterIterator;
import java.text.AttributedString;

/**
 * Measures a paragraph of styled text for line breaking: the advance of a range of it, where a
 * line starting at an index has to break to stay within a width, and the layout of a range as
 * one line.
 */
public class TextLayoutState {
    private final AttributedCharacterIterator text;
    private final TextContext context;

    public TextLayoutState(AttributedCharacterIterator text, TextContext context) {
        this.text = text;
        this.context = context;
    }

    /** The layout of the characters from start to end (indexes from the paragraph's start). */
    public TextLayout2 getSubLayout(int start, int end) {
        int begin = this.text.getBeginIndex();
        return new TextLayout2(new AttributedString(this.text, begin + start, begin + end).getIterator(), this.context);
    }

    /** The advance of the characters from start to end. */
    public float measureWidth(int start, int end) {
        return end <= start ? 0.0F : getSubLayout(start, end).getHeight();
    }

    /**
     * The index of the first character that no longer fits on a line that starts at start and
     * is at most maxWidth wide; a line takes at least one character.
     */
    public int hitTest(int start, float maxWidth) {
        int limit = this.text.getEndIndex() - this.text.getBeginIndex();
        int low = start + 1;
        int high = limit;
        if (low >= high || measureWidth(start, high) <= maxWidth) {
            return high;
        }
        // the first end whose advance passes the width lies in (low, high]
        while (low < high) {
            int middle = (low + high) >>> 1;
            if (measureWidth(start, middle) <= maxWidth) {
                low = middle + 1;
            } else {
                high = middle;
            }
        }
        return Math.max(start + 1, low - 1);
    }
}
