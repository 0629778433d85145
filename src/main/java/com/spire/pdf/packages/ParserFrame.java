package com.spire.pdf.packages;

/**
 * The enclosing frame of a parser's state.
 */
public class ParserFrame {
}
