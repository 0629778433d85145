package com.spire.pdf.security;

/**
 * How the text of a signature's appearance is aligned: to the left, the centre or the right.
 */
public enum SignTextAlignment {
    Left,
    Center,
    Right
}
