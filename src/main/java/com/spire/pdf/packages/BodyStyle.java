package com.spire.pdf.packages;

/** The body text settings that a word-processing font table part is written for. */
public class BodyStyle {
}
