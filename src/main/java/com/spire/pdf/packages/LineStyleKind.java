package com.spire.pdf.packages;

/**
 * The underline kinds of a Word run ([MS-DOC] Kul) that its writer tells apart; Normal stands for
 * a code it does not tell apart, which is written as no underline setting at all.
 */
public enum LineStyleKind {
    Normal, None, Single, Words, Double, Dotted, Thick, Dash, DotDash, DotDotDash, Wavy
}
