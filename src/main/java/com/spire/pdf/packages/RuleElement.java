package com.spire.pdf.packages;

/**
 * The space between two words of a line: the character of a text element at an index, kept
 * among the line's words so that the line writer can tell word breaks from words.
 */
public class RuleElement extends StringAccumulator {

    public RuleElement(TextElementBase element, int index) {
        setX(index);
        setY(index);
        getMetrics().add(element.getStartOffset(index), element);
        appendChar(' ');
    }
}
