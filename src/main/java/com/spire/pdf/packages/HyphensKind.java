package com.spire.pdf.packages;

/**
 * The keywords of the style-sheet property hyphens: how words are hyphenated at line ends.
 */
public enum HyphensKind {
    None, Manual, Auto
}
