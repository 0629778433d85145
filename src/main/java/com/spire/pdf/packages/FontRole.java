package com.spire.pdf.packages;

/**
 * The system fonts that a style sheet's font shorthand can name by keyword, each standing for a
 * font of the system's own: the bold, italic, caption and the three other system faces.
 */
public enum FontRole {
    Bold, Italic, Caption, operandStack, operandCount, fontMatrix
}
