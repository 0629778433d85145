package com.spire.pdf.packages;

/**
 * The builder an input filter was made by; the filter keeps it as it was given.
 */
public class FilterParams {
}
