package com.spire.pdf.packages;

/**
 * The axis of an XPath location step, by the number the expression parser gives it.
 */
public enum XPathAxis {
    ANCESTOR(0),
    ANCESTOR_OR_SELF(1),
    ATTRIBUTE(2),
    CHILD(3),
    DESCENDANT(4),
    DESCENDANT_OR_SELF(5),
    FOLLOWING(6),
    FOLLOWING_SIBLING(7),
    NAMESPACE(8),
    PARENT(9),
    PRECEDING(10),
    PRECEDING_SIBLING(11),
    SELF(12);

    private final int value;

    XPathAxis(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static XPathAxis fromValue(int value) {
        for (XPathAxis axis : values()) {
            if (axis.value == value) {
                return axis;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
