package com.spire.pdf.packages;

/**
 * The table properties a table row or cell is rendered with, which the style and format
 * appliers are handed on.
 */
public class Entry {
}
