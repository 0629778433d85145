package com.spire.pdf.packages;

/**
 * The function of a {@link ColorState}: the colour-state part set for fills that a function
 * gives the colours of.
 */
public class FunctionData {
}
