package com.spire.pdf.packages;

/**
 * Which of two renderings is in use: the primary one or its alternate.
 */
public enum AlternateMode {
    Primary,
    Alternate
}
