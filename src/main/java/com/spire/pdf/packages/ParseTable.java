package com.spire.pdf.packages;

/**
 * The table a JPEG decompression state ({@link FrameInfo}) and a parse context
 * ({@link ParseContext}) hold for the data they read; they only keep and hand it on.
 */
public class ParseTable {
}
