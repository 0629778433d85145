package com.spire.pdf.packages;

/**
 * How two simple selectors of a style rule are joined: by a space (descendant),
 * '>' (child), '+' (adjacent sibling) or '~' (any later sibling).
 */
public enum CombinatorType {
    DESCENDANT,
    Child,
    ADJACENT,
    SIBLING
}
