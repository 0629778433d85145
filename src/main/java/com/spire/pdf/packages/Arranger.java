package com.spire.pdf.packages;

/** What a context handler arranges its context with. */
public class Arranger {
}
