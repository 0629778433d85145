package com.spire.pdf.packages;

/**
 * Where a walk over the characters of one horizontal span stands: the line, the entry on that
 * line, the bucket of text elements in the entry, the element in the bucket and the character
 * position, as {@link SegmentIterator} steps them; and what the text formatter notes about the
 * step it takes (the entry before, whether the character is used up, its last x).
 */
public class LineCursor {

    /** The span whose lines are walked. */
    public final HorizontalSpan block;

    /** The index of the span among those the formatter lays out. */
    public int blockIndex;

    public int lineIndex;
    public int entryIndex;
    public int segmentIndex;
    public int elementIndex;

    /** The character position in the current element's text; -1 before the first step. */
    public int charIndex;

    /** The text element that holds the current character. */
    public TextElementBase element;

    /** The entry of the current character, and the entry before it. */
    public StringAccumulator current;
    public StringAccumulator previous;

    /** Set by a step that enters a new entry. */
    public boolean active;

    /** Set with {@link #active}; the formatter clears it once it has checked the gap to the entry before. */
    public boolean pendingCheck;

    /** Whether the current character has been written out or dropped. */
    public boolean exhausted;

    /** Whether the walk has passed the last character of the span. */
    public boolean finished;

    /** The x at which the current character starts, once the formatter measured it. */
    public double lastX;

    public LineCursor(HorizontalSpan block) {
        this.block = block;
        reset();
    }

    /** Starts the walk over at the first character of the span. */
    public void reset() {
        this.lineIndex = 0;
        this.entryIndex = 0;
        this.segmentIndex = 0;
        this.elementIndex = 0;
        this.charIndex = -1;
        this.element = null;
        this.current = null;
        this.previous = null;
        this.active = false;
        this.pendingCheck = false;
        this.exhausted = false;
        this.finished = this.block.getChildren().size() == 0;
        this.lastX = -Double.MAX_VALUE;
    }
}
