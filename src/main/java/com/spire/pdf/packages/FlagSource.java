package com.spire.pdf.packages;

/**
 * What a set of PDF flags is read from; the flags keep it as they were given.
 */
public class FlagSource {
}
