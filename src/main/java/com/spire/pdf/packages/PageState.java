package com.spire.pdf.packages;

/**
 * The state of the page whose text a layouter lays out, handed on to the simple fonts it
 * measures that text with.
 */
public class PageState {
}
