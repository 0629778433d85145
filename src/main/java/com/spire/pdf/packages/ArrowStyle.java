package com.spire.pdf.packages;

/**
 * The styles of the marks that CSS text-emphasis-style draws over characters.
 */
public enum ArrowStyle {
    None, Filled, Open, Dot, Circle, DoubleCircle, Triangle, Sesame
}
