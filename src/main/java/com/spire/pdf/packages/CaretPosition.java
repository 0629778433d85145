package com.spire.pdf.packages;

/**
 * A hit on text: a character index and which edge of that character, leading or trailing, the
 * caret stands at. The insertion offset is the index for a leading edge and the index plus one
 * for a trailing edge.
 */
public final class CaretPosition {
    private final int charIndex;
    private final boolean leading;

    private CaretPosition(int charIndex, boolean leading) {
        this.charIndex = charIndex;
        this.leading = leading;
    }

    public static CaretPosition leading(int charIndex) {
        return new CaretPosition(charIndex, true);
    }

    public static CaretPosition leadingOf(int charIndex) {
        return leading(charIndex);
    }

    public static CaretPosition trailing(int charIndex) {
        return new CaretPosition(charIndex, false);
    }

    public static CaretPosition trailingOf(int charIndex) {
        return trailing(charIndex);
    }

    /**
     * The hit at the insertion offset, on the leading edge of the character after it.
     */
    public static CaretPosition fromIndex(int offset) {
        return leading(offset);
    }

    public static CaretPosition at(int offset) {
        return leading(offset);
    }

    public int getCharIndex() {
        return charIndex;
    }

    public boolean isLeading() {
        return leading;
    }

    /**
     * The insertion offset of the hit.
     */
    public int getOffset() {
        return leading ? charIndex : charIndex + 1;
    }

    /**
     * The hit on the other side of the same insertion offset.
     */
    public CaretPosition getOtherHit() {
        return leading ? trailing(charIndex - 1) : leading(charIndex + 1);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CaretPosition && ((CaretPosition) obj).charIndex == charIndex
                && ((CaretPosition) obj).leading == leading;
    }

    @Override
    public int hashCode() {
        return charIndex * 2 + (leading ? 1 : 0);
    }

    @Override
    public String toString() {
        return "CaretPosition[" + charIndex + (leading ? "L" : "T") + "]";
    }
}
