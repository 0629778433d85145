package com.spire.pdf.packages;

/**
 * A section that a parser reads and hands to its {@link ParseHandler} when it starts and when it ends.
 */
public class Section {
}
