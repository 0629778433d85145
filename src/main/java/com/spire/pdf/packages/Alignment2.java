package com.spire.pdf.packages;

/**
 * Which of its sizes a box keeps fixed: none, its width, its height or both.
 */
public enum Alignment2 {
    None, Width, Height, Both
}
