package com.spire.pdf.packages;

/**
 * The shape drawn at the end of a line: none, an open or a stealth arrow, a diamond, an oval
 * or a triangle.
 */
public enum LayoutKind {
    None, Open, Stealth, Diamond, Oval, Triangle
}
