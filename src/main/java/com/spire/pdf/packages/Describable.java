package com.spire.pdf.packages;

/**
 * A value that gives a text describing it. An implementation gives the text either plainly
 * (getText) or after a prefix (describe); each hands on to the other, so an implementation
 * gives at least one of them.
 */
public interface Describable {
    /** The description after the given prefix, or on its own when the prefix is null. */
    default String describe(String prefix) {
        return prefix == null ? getText() : prefix + getText();
    }

    /** The description on its own. */
    default String getText() {
        return describe(null);
    }
}
