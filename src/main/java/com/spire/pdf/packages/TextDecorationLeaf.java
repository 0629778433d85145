package com.spire.pdf.packages;

/**
 * The text decoration leaf a style rule set reads: the range it marks (start offset and length)
 * with its label and description, as every such leaf keeps them.
 */
public class TextDecorationLeaf extends NamedRangeBase {
}
