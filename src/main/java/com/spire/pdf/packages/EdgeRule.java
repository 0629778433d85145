package com.spire.pdf.packages;

/**
 * Which edge of a block a border rule applies to: the first (leading) or the last (trailing) one.
 */
public enum EdgeRule {
    First, Last;
}
