package com.spire.pdf.packages;

/**
 * The content of a style sheet rule block that holds nothing: the element is read past, and the
 * block stands in the rule for it.
 */
public class EmptyBlock {
}
