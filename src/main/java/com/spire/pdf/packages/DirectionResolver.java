package com.spire.pdf.packages;

/**
 * Decides which of the two carets at one place in bidirectional text is the strong one:
 * the caret on the character with the lower embedding level; where both levels are
 * the same, the caret on a leading edge.
 */
public class DirectionResolver {

    public CaretPosition resolve(CaretPosition first, CaretPosition second, TextLayout2 layout) {
        byte firstLevel = layout.getLevelAt(first.getCharIndex());
        byte secondLevel = layout.getLevelAt(second.getCharIndex());
        if (firstLevel == secondLevel) {
            return second.isLeading() && !first.isLeading() ? second : first;
        }
        return firstLevel < secondLevel ? first : second;
    }
}
