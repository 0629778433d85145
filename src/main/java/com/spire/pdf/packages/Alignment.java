package com.spire.pdf.packages;

/**
 * Where content is placed in its box: along a line (left, center, right, near, far, start) or
 * across (top, bottom), and what the placement is relative to (the page or the text).
 */
public enum Alignment {
    Left, Center, Right, Top, Bottom, Near, Far, Page, Text, DEFAULT, LEFT, RIGHT, START
}
