package com.spire.pdf.packages;

/**
 * The shadow leaf a style rule set reads: the range it marks (start offset and length) with
 * its label and description, as every such leaf keeps them.
 */
public class Shadow extends NamedRangeBase {
}
