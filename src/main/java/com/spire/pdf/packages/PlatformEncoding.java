package com.spire.pdf.packages;

/**
 * The platforms of a font's name and cmap records.
 */
public enum PlatformEncoding {
    Unicode, Macintosh, Windows
}
