package com.spire.pdf.packages;

/**
 * A part of a message pattern that is plain text: formatted, it gives its text as it is.
 */
public class LiteralPart extends PatternPart {
    private final String text;

    public LiteralPart(String text) {
        this.text = text;
    }

    @Override
    public String format(EvalContext2 ctx) {
        return this.text;
    }
}
