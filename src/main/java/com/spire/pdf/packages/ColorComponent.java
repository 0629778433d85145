package com.spire.pdf.packages;

/**
 * The components a pixel's colour is made of.
 */
public enum ColorComponent {
    Alpha,
    Red,
    Green,
    Blue,
    Gray
}
