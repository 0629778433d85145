package com.spire.pdf.packages;

/**
 * The page a node of a tree refers to.
 */
public class PageRef {
}
