package com.spire.pdf.packages;

/**
 * The string of a META_TEXTOUT record: its bytes, in the code page of the selected font, and the
 * point it starts at.
 */
public class TextRun {
    public byte[] bytes;
    public Point7 position;
}
