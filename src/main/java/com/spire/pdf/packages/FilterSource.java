package com.spire.pdf.packages;

/**
 * The builder a decrypting stream filter was made by; the filter keeps it as it was given.
 */
public class FilterSource {
}
