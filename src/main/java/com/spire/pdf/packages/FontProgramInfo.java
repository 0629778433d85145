package com.spire.pdf.packages;

/**
 * What a TrueType font processor keeps about the font program it read.
 */
public class FontProgramInfo {
}
