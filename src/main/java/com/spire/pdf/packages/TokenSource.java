package com.spire.pdf.packages;

/**
 * The tokens a table-driven parser reads, one after another: whether there is a next one, its
 * token code and its semantic value.
 */
public interface TokenSource {
    /** Moves to the next token; false at the end of the input. */
    boolean advance();

    /** The code of the current token. */
    int token();

    /** The semantic value of the current token. */
    Object value();
}
