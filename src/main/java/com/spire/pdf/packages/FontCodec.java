package com.spire.pdf.packages;

/**
 * The parser that the style parser reads a rule set's font with: the entry the reader stands at
 * comes back as the text style it names.
 */
public abstract class FontCodec {
    /** Reads the text style that the reader stands at. */
    public abstract TextStyle6 parse(TokenReader3 reader);
}
