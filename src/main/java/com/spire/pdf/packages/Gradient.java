package com.spire.pdf.packages;

/**
 * The gradient a paragraph style keeps among its drawing attributes; the style only holds it
 * (none until one is given).
 */
public class Gradient {
}
