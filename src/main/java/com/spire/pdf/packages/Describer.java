package com.spire.pdf.packages;

/**
 * Gives the text that a match of a regular expression is replaced with: the evaluator a
 * replacement calls for each match.
 */
public interface Describer {

    String describe(RegexPattern match);
}
