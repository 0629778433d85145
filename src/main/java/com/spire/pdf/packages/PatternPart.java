package com.spire.pdf.packages;

/**
 * A part of a message pattern: plain text, or an expression evaluated when the message is
 * formatted.
 */
public abstract class PatternPart {

    /** The part's text in the given evaluation context. */
    public abstract String format(EvalContext2 ctx);
}
