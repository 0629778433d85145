package com.spire.pdf;

/**
 * Which edge of the page an element is docked to, or whether it fills it.
 */
public enum PdfDockStyle {
    Left, Top, Right, Bottom, Fill
}
