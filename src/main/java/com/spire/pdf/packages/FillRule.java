package com.spire.pdf.packages;

/** The rule that decides what is inside a path: the default one, non-zero winding, or even-odd. */
public enum FillRule {
    Default, Winding, EvenOdd
}
