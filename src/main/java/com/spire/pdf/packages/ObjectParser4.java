package com.spire.pdf.packages;

/**
 * The parser that element and style parsers read a fill with (a picture fill is one): each of
 * the fill kinds a reader may stand at comes back as the fill it describes.
 */
public abstract class ObjectParser4 {
    /** Reads the fill that the reader stands at. */
    public abstract ImageBuilder parse(TokenReader3 reader);
}
