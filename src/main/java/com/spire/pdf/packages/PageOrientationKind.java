package com.spire.pdf.packages;

/**
 * The CSS page-orientation values: how a page's content is turned when the page is printed:
 * upright, or a quarter turn to the left or to the right.
 */
public enum PageOrientationKind {
    Upright, RotateLeft, RotateRight
}
